package it.vallelio.easy.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * One recorded line segment. The static list collects every segment drawn in any HandWriter window
 * since the last window was opened.
 */
class Segment
{
    private final int startX;
    private final int startY;
    private final int endX;
    private final int endY;
    private static final List<Segment> segmentList = new ArrayList<>();

    public Segment(int startX, int startY, int endX, int endY)
    {
        this.startX = startX;
        this.startY = startY;
        this.endX   = endX;
        this.endY   = endY;
    }

    public int getStartX()
    {
        return startX;
    }

    public int getStartY()
    {
        return startY;
    }

    public int getEndX()
    {
        return endX;
    }

    public int getEndY()
    {
        return endY;
    }

    public static List<Segment> getSegmentList()
    {
        return segmentList;
    }

    public void addToList()
    {
        // The list is not synchronised and is only safe to use from the event-dispatch thread that
        // does the drawing.
        segmentList.add(this);
    }
}
