/*
 * Base activity that shows a plain toolbar in a collapsing header with its image hidden.
 * showToolbar colours the status bar, pulls the content container up beneath it, hides the header
 * image and collapsing title, then sets up the toolbar's title, icon and click handling. The
 * layout must already hold the container, collapsing toolbar, header image and toolbar views, so
 * setContentView has to run before showToolbar. Subclasses override onToolbarBackPressed to react
 * to the menu icon.
 */
package com.gardenex.test;

import android.os.Build;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.gardenex.R;
import com.gardenex.ui.common.ToolbarActivity.ToolbarAction;

/**
 * Базовый класс Activity, котрый отображает шапку
 */
public class CollapsingToolbarActivity extends MvpAppCompatActivity {

    /**
     * Показать и настроить стандартную шапку
     *
     * @param title заголовок шапки
     */
    public void showToolbar(String title) {
        showToolbar(title, false);
    }

    /**
     * Показать и настроить стандартную шапку
     *
     * @param title    заголовок шапки
     * @param showMenu true - отображает иконку меню, false - стрелка "назад"
     */
    public void showToolbar(String title, boolean showMenu) {
        setupStatusBar();
        adjustContainerMargin();
        configureHeader(false);
        setupToolbar(title, showMenu, (Toolbar) getCollapsingToolbar().findViewById(R.id.collapsingStandardToolbar), null);
    }

    /**
     * Настроить шапку
     *
     * @param hasImage признак отображения картинки шапки
     */
    private void configureHeader(boolean hasImage) {
        // The collapsing title shows only with an image; here it is off, so the text comes from
        // the toolbar's own title view.
        getCollapsingToolbar().setTitleEnabled(hasImage);
        // Clearing the bitmap drops an image left from an earlier set-up.
        getHeaderImage().setImageBitmap(null);
        getHeaderImage().setVisibility(hasImage ? View.VISIBLE : View.GONE);
    }

    /**
     * Настроить StatusBar
     */
    private void setupStatusBar() {
        // Colouring the status bar needs API 21 or newer; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    /**
     * Настроить шапку
     *
     * @param title    заголовок шапки
     * @param showMenu true - отображает иконку меню, false - стрелка "назад"
     */
    private void setupToolbar(String title, boolean showMenu, Toolbar toolbar, ToolbarAction action) {
        // The built-in title is blanked so only the custom title view shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        TextView titleView = (TextView) toolbar.findViewById(R.id.titleMainToolbar);
        if (title == null)
            titleView.setVisibility(View.GONE);
        else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        int padding;
        ImageView iconView = (ImageView) toolbar.findViewById(R.id.iconToolbar);
        // Menu mode shows the menu icon with medium padding, and back mode shows the left arrow
        // with small padding.
        if (showMenu) {
            padding = getResources().getDimensionPixelOffset(R.dimen.standard_toolbar_icon_margin_medium);
            iconView.setImageResource(R.mipmap.ic_menu);
        } else {
            padding = getResources().getDimensionPixelOffset(R.dimen.standard_toolbar_icon_margin_small);
            iconView.setImageResource(R.mipmap.ic_arrow_left);
        }
        iconView.setPadding(padding, padding, padding, padding);

        iconView.setOnClickListener(v -> {
            if (action != null) {
                action.perform();
                return;
            }
            if (showMenu)
                onToolbarBackPressed();
            else {
                // With an empty fragment back stack the activity closes; otherwise only the top
                // fragment is popped.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0)
                    finish();
                else
                    getSupportFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Возвращает основной блок шапки
     */
    public CollapsingToolbarLayout getCollapsingToolbar() {
        return (CollapsingToolbarLayout) findViewById(R.id.collapsToolbar);
    }

    /**
     * Empty hook run when the menu icon is tapped and no action is set.
     */
    public void onToolbarBackPressed() {
    }

    /**
     * Настроить позицию контейнера
     */
    private void adjustContainerMargin() {
        FrameLayout container = (FrameLayout) findViewById(R.id.container);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        // The top margin becomes minus the status bar height, so a 72 px bar gives -72; it is
        // assigned, not added, so repeated calls do not stack.
        layoutParams.setMargins(layoutParams.leftMargin, -getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);
        container.setLayoutParams(layoutParams);
    }

    /**
     * Возвращает картинку шапки
     */
    public ImageView getHeaderImage() {
        return (ImageView) getCollapsingToolbar().findViewById(R.id.imageToolbar);
    }

    /**
     * Возвращает высоту StatusBar
     */
    private int getStatusBarHeight() {
        int result = 0;
        // If the system dimension is not found, the id is 0 and the height stays 0, leaving no
        // offset.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
