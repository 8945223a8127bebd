/*
 * Finds the first Toolbar under a screen's root view and runs the menu item whose title matches,
 * as a tap would; it fails the test when no title matches.
 */
package com.norronex.walker;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar menus of the screens (BaseActivity's right menu).
 */
final class ToolbarMenus {

    private ToolbarMenus() {
    }

    /** Picks the toolbar menu item with the given title, as a tap on it does. */
    static void clickMenu(View root, String title) {
        Toolbar toolbar = AppTestBase.findView(root, Toolbar.class);
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals compares text only, since a menu title is a CharSequence that need not
            // be a String.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                // Only the first item with the title runs; flag 0 asks for no extra menu
                // behaviour.
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }
}
