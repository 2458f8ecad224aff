package it.vallelio.easy.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * Answers the modal dialogs that the library opens, from another thread, the way a user would:
 * each step waits for a showing dialog that it can answer, then answers it on the event thread.
 */
final class Dialogs {

    /** Answers one dialog; returns false when the dialog is not one it answers. */
    interface Step {
        boolean answer(Dialog dialog);
    }

    private Dialogs() {
    }

    /** Chooses the file in the dialog's JFileChooser, or cancels the chooser when file is null. */
    static Step choose(File file) {
        return dialog -> {
            List<JFileChooser> choosers = components(dialog, JFileChooser.class);
            if (choosers.isEmpty()) {
                return false;
            }
            JFileChooser chooser = choosers.get(0);
            if (file == null) {
                chooser.cancelSelection();
            } else {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            }
            return true;
        };
    }

    /** Presses the button of the dialog that shows the given text. */
    static Step press(String text) {
        return dialog -> {
            for (AbstractButton button : components(dialog, AbstractButton.class)) {
                if (text.equals(button.getText())) {
                    button.doClick();
                    return true;
                }
            }
            return false;
        };
    }

    /**
     * Runs the action, which opens the dialogs, while the steps answer them in order; a dialog
     * that no step answers within 30 s is closed and the call fails.
     */
    static <T> T answering(Callable<T> action, Step... steps) throws Exception {
        CompletableFuture<Void> driver = CompletableFuture.runAsync(() -> {
            Set<Dialog> answered = new HashSet<>();
            for (Step step : steps) {
                long end = System.currentTimeMillis() + 30_000;
                AtomicBoolean done = new AtomicBoolean();
                while (!done.get()) {
                    if (System.currentTimeMillis() > end) {
                        onEventThread(() -> {
                            for (Window window : Window.getWindows()) {
                                if (window instanceof Dialog) {
                                    window.dispose();
                                }
                            }
                        });
                        throw new IllegalStateException("no dialog answered the step");
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                    onEventThread(() -> {
                        for (Window window : Window.getWindows()) {
                            if (window instanceof Dialog && window.isShowing() && !answered.contains(window)
                                    && step.answer((Dialog) window)) {
                                answered.add((Dialog) window);
                                done.set(true);
                                return;
                            }
                        }
                    });
                }
            }
        });
        T result = action.call();
        driver.get(30, TimeUnit.SECONDS);
        return result;
    }

    /** Disposes every window that a test left open. */
    static void closeWindows() {
        onEventThread(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    private static void onEventThread(Runnable runnable) {
        try {
            SwingUtilities.invokeAndWait(runnable);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every component of the given type inside the container, in order, at any depth. */
    static <T extends Component> List<T> components(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(components((Container) component, type));
            }
        }
        return found;
    }
}
