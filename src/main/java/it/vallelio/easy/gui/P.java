package it.vallelio.easy.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * One recorded line segment. The static list collects every segment drawn in any HandWriter window
 * since the last window was opened.
 */
class P
{
    private final int pStartX;
    private final int pStartY;
    private final int pEndX;
    private final int pEndY;
    private static final List<P> pList = new ArrayList<>();

    public P(int pStartX, int pStartY, int pEndX, int pEndY)
    {
        this.pStartX = pStartX;
        this.pStartY = pStartY;
        this.pEndX   = pEndX;
        this.pEndY   = pEndY;
    }

    public int getpStartX()
    {
        return pStartX;
    }

    public int getpStartY()
    {
        return pStartY;
    }

    public int getpEndX()
    {
        return pEndX;
    }

    public int getpEndY()
    {
        return pEndY;
    }

    public static List<P> getpList()
    {
        return pList;
    }

    public void addPToList()
    {
        // The list is not synchronised and is only safe to use from the event-dispatch thread that
        // does the drawing.
        pList.add(this);
    }
}
