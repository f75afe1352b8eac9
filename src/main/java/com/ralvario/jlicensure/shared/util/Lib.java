/*
 * Small Swing helpers for look and feel and window placement.
 */
package com.ralvario.jlicensure.shared.util;

import java.awt.Window;

import javax.swing.UIManager;

/**
 * <p>
 * Swing helpers.
 * </p>
 */
public class Lib {

    public static void setSystemLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            // Failure is only printed, and the current look and feel stays.
            e.printStackTrace();
        }
    }

    public static void centerOnScreen(Window window) {
        // A null reference component centres the window on the screen.
        window.setLocationRelativeTo(null);
    }
}
