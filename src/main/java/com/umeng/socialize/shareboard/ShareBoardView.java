/*
 * Builds the share board as a vertical LinearLayout: a dimmed backdrop that fades in and holds a
 * card with an optional title, a pager of share item pages, an optional dot indicator and an
 * optional cancel button. setItemsWithConfig must run first to store the config, because every
 * builder method reads it. The view tries to create an androidx ViewPager by reflection; if that
 * fails, it falls back to SocializeViewPager with its own adapter and page change listener. Taps
 * on the backdrop or the cancel button go to dismissListener, which setDismissListener installs.
 */
package com.umeng.socialize.shareboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.umeng.socialize.shareboard.widgets.SocializeViewPager;
import com.umeng.socialize.utils.LogMessages;
import com.umeng.socialize.utils.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

class ShareBoardView extends LinearLayout {
    /**
     * Null until setItemsWithConfig runs; every layout helper dereferences it.
     */
    private ShareBoardConfig config;
    /**
     * Package-visible so that the backdrop and cancel click listeners can read it directly; while
     * it is null, those taps do nothing.
     */
    PopupWindow.OnDismissListener dismissListener;

    public ShareBoardView(Context context) {
        super(context);
    }
    // Checks whether the ViewPager on the classpath offers addOnPageChangeListener
    private boolean hasOnPageChangeListener() {
        try {
            Class clz= Class.forName("androidx.viewpager.widget.ViewPager");
            // getMethod throws NoSuchMethodException rather than returning null when the method is
            // absent, so a missing method reaches the catch and the result is false.
            Method m=clz.getMethod("addOnPageChangeListener",ViewPager.OnPageChangeListener.class);
            if (m!=null){
                return true;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return false;
    }


    private void buildLayout(List<ShareItem> items) {
        // An alpha of 50 out of 255 puts a light dim over the screen behind the board.
        setBackgroundColor(Color.argb(50, 0, 0, 0));
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(100);
        setAnimation(fadeInAnimation);

        setOrientation(VERTICAL);
        // A position other than bottom or center keeps the default gravity and adds no side
        // padding.
        if (config.position == ShareBoardConfig.POSITION_BOTTOM) {
            setGravity(Gravity.BOTTOM);
        } else if (config.position == ShareBoardConfig.POSITION_CENTER) {
            setGravity(Gravity.CENTER);
            int padding = dpToPx(36);
            setPadding(padding, 0, padding, 0);
        }
        // The card is set clickable later, so taps inside it are consumed by the card and do not
        // reach this backdrop listener.
        BackgroundClickListener listener = new BackgroundClickListener(this);
        setOnClickListener(listener);

        View pagesLayout = createPagesLayout(items);
        // When neither pager can be created there is no card, and only the dimmed backdrop
        // remains.
        if (pagesLayout == null) {
            return;
        }
        pagesLayout.setClickable(true);
        addView(pagesLayout);
    }

    private View createPagesLayout(List<ShareItem> items) {
        LinearLayout pagesLayout = new LinearLayout(getContext());
        pagesLayout.setBackgroundColor(config.backgroundColor);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A centerTopMargin of 0 keeps the default margin.
        if (config.position == ShareBoardConfig.POSITION_CENTER
                && config.centerTopMargin != 0) {
            lp.topMargin = config.centerTopMargin;
        }
        pagesLayout.setOrientation(VERTICAL);
        pagesLayout.setLayoutParams(lp);

        if (config.showTitle) {
            View titleView = createTitleView();
            pagesLayout.addView(titleView);
        }

        // The page height is in dp; layoutPager converts it to pixels.
        int pageHeight = config.calculatePageHeight(items.size());
        // Prefer the androidx ViewPager; fall back to SocializeViewPager when it cannot be created
        ViewPager viewPager = createViewPager();
        SocializeViewPager viewPager2=null;
        PageIndicator pageIndicators = null;
        ViewPagerAdapter viewPagerAdapter=null;
        SocializePagerAdapter pagerAdapter=null;
        if (viewPager != null) {
            viewPagerAdapter = new ViewPagerAdapter(getContext(), config);
            viewPagerAdapter.setPages(items);

            // The pager is added after the title and before the indicator and cancel button, so
            // the card stacks them in that order.
            layoutPager(viewPager, pageHeight);
            pagesLayout.addView(viewPager);
            viewPager.setAdapter(viewPagerAdapter);

            if (config.showIndicator) {
                pageIndicators = createPageIndicator();
            }
            if (pageIndicators != null) {
                // The dot count equals the number of pages the adapter built, not the number of
                // items.
                int count = viewPagerAdapter.getCount();
                pageIndicators.setPageCount(count);
                pagesLayout.addView(pageIndicators);
            }

            // When showIndicator is false, the listener receives a null indicator.
            IndicatorPageChangeListener pageChangeListener = new IndicatorPageChangeListener(this, pageIndicators);
            // addOnPageChangeListener is used when reflection finds it; otherwise the
            // single-listener setter is used.
            if (hasOnPageChangeListener()){
                viewPager.addOnPageChangeListener(pageChangeListener);
            }else{
                viewPager.setOnPageChangeListener(pageChangeListener);
            }
        } else {

            viewPager2 = createSocializePager();
            if (viewPager2 == null) {
                // Returning null makes buildLayout skip adding the card.
                return null;
            }

            pagerAdapter = new SocializePagerAdapter(getContext(), config);
            pagerAdapter.setPages(items);

            layoutPager(viewPager2, pageHeight);
            pagesLayout.addView(viewPager2);
            viewPager2.setAdapter(pagerAdapter);

            if (config.showIndicator) {
                pageIndicators = createPageIndicator();
            }
            if (pageIndicators != null) {
                int count = pagerAdapter.getCount();
                pageIndicators.setPageCount(count);
                pagesLayout.addView(pageIndicators);
            }
            // The fallback pager is given a listener only through its single-listener setter.
            viewPager2.setOnPageChangeListener(new SocializePageChangeListener(this, pageIndicators));


        }

        if (config.showCancelButton) {
            View cancel = createCancelButton();
            pagesLayout.addView(cancel);
        }
        return pagesLayout;
    }

    /**
     * Instantiates the pager by reflection through its one-argument Context constructor. Any
     * failure, such as a missing class or constructor, is logged and returns null.
     */
    private SocializeViewPager createSocializePager() {
        SocializeViewPager result = null;
        try {
            final String clzName="com.umeng.socialize.shareboard.widgets.SocializeViewPager";
            Class clz= Class.forName(clzName);
            Constructor con=clz.getConstructor(Context.class);
            result =(SocializeViewPager) con.newInstance(getContext());

        } catch (Exception e) {
            Logger.logError(LogMessages.ShareBoard.PAGER_ERROR,e);
        }
        return result;
    }

    /**
     * Any reflection failure is logged and returns null, which sends createPagesLayout to the
     * SocializeViewPager fallback.
     */
    private ViewPager createViewPager() {
        ViewPager result = null;
        try {
            final String clzName="androidx.viewpager.widget.ViewPager";
            Class clz= Class.forName(clzName);
            Constructor con=clz.getConstructor(Context.class);
            result  =(ViewPager) con.newInstance(getContext());

        } catch (Exception e) {
            Logger.logException(e);
        }
        return result;
    }

/**
 * The pressed entry must come before the empty state set, because a StateListDrawable uses the
 * first matching entry and the empty set matches every state; in the reverse order the pressed
 * colour would never show.
 */
private StateListDrawable createButtonBackground(){
    ColorDrawable normal = new ColorDrawable(config.cancelButtonColor);
    ColorDrawable pressed = new ColorDrawable(config.cancelButtonPressedColor);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{}, normal);
        return stateListDrawable;
}
    public ShareBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Builds the layout with a default ShareBoardConfig.
     */
    public void setItems(List<ShareItem> items) {
        setItemsWithConfig(items, new ShareBoardConfig());
    }
    @TargetApi(11)
    public ShareBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @TargetApi(21)
    public ShareBoardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A null config is replaced by a default one before the layout is built.
     */
    public void setItemsWithConfig(List<ShareItem> items, ShareBoardConfig config) {
        if (config == null) {
            this.config = new ShareBoardConfig();
        } else {
            this.config = config;
        }
        buildLayout(items);
    }
    private void layoutPager(View viewPager, int pageHeight) {
        // The same 20 dp serves as the pager's top margin and its inner bottom padding.
        int bottomPadding = dpToPx(20);
        // The height is pageHeight dp converted to pixels; for example, 100 dp at density 2.0
        // gives 200 px, with 10 dp margins on each side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(pageHeight));
        lp.topMargin = bottomPadding;
        lp.leftMargin = dpToPx(10);
        lp.rightMargin = dpToPx(10);
        viewPager.setLayoutParams(lp);
        viewPager.setPadding(0, 0, 0, bottomPadding);
    }

    public View createCancelButton() {
        TextView cancelTv = new TextView(getContext());
        cancelTv.setText(config.cancelButtonText);
        cancelTv.setTextColor(config.cancelButtonTextColor);
        cancelTv.setClickable(true);
        cancelTv.setTextSize(15);
        cancelTv.setGravity(Gravity.CENTER);

        // When cancelButtonPressedColor is 0 the button gets a plain colour fill with no pressed
        // feedback; otherwise a state list switches colour on press.
        if (config.cancelButtonPressedColor != 0) {
            // setBackground exists from API 16; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                cancelTv.setBackground(createButtonBackground());
            } else {
                cancelTv.setBackgroundDrawable(createButtonBackground());
            }
        } else {
            cancelTv.setBackgroundColor(config.cancelButtonColor);
        }
        CancelClickListener listener = new CancelClickListener(this);
        cancelTv.setOnClickListener(listener);
        // The button has a fixed height of 50 dp and spans the full width.
        int height = dpToPx(50);
        cancelTv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return cancelTv;
    }

    private View createTitleView() {
        TextView textView = new TextView(getContext());
        textView.setText(config.titleText);
        textView.setTextColor(config.titleTextColor);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        // A long title is cut to one line that ends in an ellipsis.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dpToPx(20);
        textView.setLayoutParams(lp);
        return textView;
    }

    /**
     * Uses the same rounding as PageIndicator: density times dp plus 0.5, then truncated.
     */
    private int dpToPx(float dp) {
        Resources r = getContext().getResources();
        int px = (int) (r.getDisplayMetrics().density * dp + 0.5f);
        return px;
    }

    void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public PageIndicator createPageIndicator() {
        int bottomMargin = dpToPx(20);
        PageIndicator pageIndicators = new PageIndicator(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = bottomMargin;
        pageIndicators.setLayoutParams(lp);
        pageIndicators.setColors(config.indicatorNormalColor, config.indicatorSelectedColor);
        // Dots have a 3 dp radius and 5 dp spacing. At density 2.0 that is a 6 px radius and 10 px
        // spacing, so a 4-page row is 4×12 + 3×10 = 78 px wide before padding.
        pageIndicators.setDotSizeAndSpacing(3, 5);
        return pageIndicators;
    }
}
