/*
 * Binds an ArticleDetailActivity's view fields and click handlers to the views of its layout, and
 * later releases them. The constructor looks up each view by id under a source view. It casts the
 * view when the activity field has a concrete type and stores it in that field. For each clickable
 * view it attaches a DebouncingOnClickListener that forwards to an activity method, and keeps its
 * own reference to that view. unbind uses those references to null every bound field and detach
 * every listener, and it may run only once per binding. Several views share a handler:
 * startArticleDownload has two, openArticleContentInnovationSection has two, and sharePdf has
 * three.
 */
package com.valronor.stmj.jat.newsstand.bm.articledetail.view;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valronor.stmj.jat.newsstand.bm.R;
import com.valronor.stmj.jat.newsstand.bm.view.CustomViewPager;
import com.valronor.stmj.jat.newsstand.bm.view.button.LoadingButton;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views should be released.
 */
public class ArticleDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, and unbind uses it as the
     * flag that tells whether bindings are still live.
     */
    private ArticleDetailActivity target;

    /**
     * Each view-numbered field holds one view that received a click listener. The activity may not
     * keep a field for that view, so unbind needs these references to detach the listener.
     */
    private View view2131296759;

    private View view2131296758;

    private View view2131296715;

    private View view2131296609;

    private View view2131296588;

    private View view2131296375;

    private View view2131297134;

    /**
     * Holds the icon form of the PDF share control. The text form is held in the field above, and
     * a third share view, the container, is held further down.
     */
    private View view2131296757;

    private View view2131296873;

    private View view2131296711;

    private View view2131296709;

    /**
     * This field and the four below it hold the five font size choices, from tiny to huge, which
     * are bound as method-only targets.
     */
    private View view2131296753;

    private View view2131296752;

    private View view2131296751;

    private View view2131296750;

    private View view2131296749;

    private View view2131296720;

    private View view2131296717;

    private View view2131296722;

    private View view2131296721;

    private View view2131296610;

    private View view2131296871;

    private View view2131296713;

    private View view2131296712;

    private View view2131296718;

    /**
     * Uses the window's decor view as the lookup root, so the activity must already have set its
     * content view, or the required lookups fail.
     */
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns target first so that unbind can detect a live binding. It then resolves every view
     * under source. The first missing id throws, and no later field is bound in that case.
     */
    public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, because the same View is both cast into the activity
        // field and kept for listener removal.
        View view;
        // Finds the view by id and casts it to the field's type. The quoted description is only
        // used in the exception message when the id is absent or the type does not match.
        target.viewPagerArticleDetail = Utils.findRequiredViewAsType(source, R.id.viewPagerArticleDetail, "field 'viewPagerArticleDetail'", CustomViewPager.class);
        // The field is typed as a plain View, so no cast is needed and only the existence check
        // applies.
        target.mBottomNavBarArticleOption = Utils.findRequiredView(source, R.id.bottomNavBarArticleOption, "field 'mBottomNavBarArticleOption'");
        target.rvBottomNavArticleOptions = Utils.findRequiredViewAsType(source, R.id.layout_bottom_nav_holder_rv_options, "field 'rvBottomNavArticleOptions'", RecyclerView.class);
        target.mAppBarLayout = Utils.findRequiredView(source, R.id.app_bar, "field 'mAppBarLayout'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolbar'", Toolbar.class);
        target.ivJournalBranding = Utils.findRequiredViewAsType(source, R.id.ivBrandingImage, "field 'ivJournalBranding'", ImageView.class);
        target.tvArticleCountInfo = Utils.findRequiredViewAsType(source, R.id.tvArticleCountInfo, "field 'tvArticleCountInfo'", TextView.class);
        target.rlProgressArticleDetail = Utils.findRequiredView(source, R.id.rlProgressArticleDetail, "field 'rlProgressArticleDetail'");
        target.rlEmptyArticleDetail = Utils.findRequiredView(source, R.id.rlEmptyArticleDetail, "field 'rlEmptyArticleDetail'");
        target.cvArticleAuthAndPages = Utils.findRequiredView(source, R.id.cvArticleAuthAndPages, "field 'cvArticleAuthAndPages'");
        // The description names both the field and the method, so a failure message tells a
        // maintainer which binding needs the view.
        view = Utils.findRequiredView(source, R.id.ivArticleSwipeRight, "field 'ivArticleSwipeRight' and method 'moveArticleToRight'");
        // castView reuses the view that was already found, so the view is not looked up a second
        // time.
        target.ivArticleSwipeRight = Utils.castView(view, R.id.ivArticleSwipeRight, "field 'ivArticleSwipeRight'", ImageView.class);
        // Kept only so that unbind can clear this listener later; the activity's own field is
        // nulled separately.
        view2131296759 = view;
        // The debouncing listener drops a click that arrives before the previous click's re-enable
        // has run on the main thread, so a rapid double tap triggers moveArticleToRight once. The
        // anonymous class captures the final target parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, so the handler can tell which view fired.
                target.moveArticleToRight(p0);
            }
        });
        // Mirrors the right-swipe binding above, but for the opposite direction.
        view = Utils.findRequiredView(source, R.id.ivArticleSwipeLeft, "field 'ivArticleSwipeLeft' and method 'moveArticleToLeft'");
        target.ivArticleSwipeLeft = Utils.castView(view, R.id.ivArticleSwipeLeft, "field 'ivArticleSwipeLeft'", ImageView.class);
        view2131296758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moveArticleToLeft(p0);
            }
        });
        target.rlArticleOptionsContainer = Utils.findRequiredView(source, R.id.rlArticleOptionsContainer, "field 'rlArticleOptionsContainer'");
        target.cvArticleIpBannerHolder = Utils.findRequiredView(source, R.id.cvArticleIpBannerHolder, "field 'cvArticleIpBannerHolder'");
        target.rlArticleIpBannerContainer = Utils.findRequiredView(source, R.id.rlArticleIpBannerContainer, "field 'rlArticleIpBannerContainer'");
        target.tvArticleIpBannerText = Utils.findRequiredViewAsType(source, R.id.tvArticleIpBannerText, "field 'tvArticleIpBannerText'", TextView.class);
        target.tvArticleDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvArticleDetailTitle, "field 'tvArticleDetailTitle'", TextView.class);
        target.mProgressArticleDownload = Utils.findRequiredViewAsType(source, R.id.progressBarArticleDownload, "field 'mProgressArticleDownload'", ProgressBar.class);
        // The download button is the first of two views that trigger startArticleDownload.
        view = Utils.findRequiredView(source, R.id.ibArticleDetailArticleDownload, "field 'ibArticleDetailArticleDownload' and method 'startArticleDownload'");
        target.ibArticleDetailArticleDownload = Utils.castView(view, R.id.ibArticleDetailArticleDownload, "field 'ibArticleDetailArticleDownload'", ImageButton.class);
        view2131296715 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startArticleDownload(p0);
            }
        });
        // The second trigger for startArticleDownload. Its field is a plain View, so a tap on the
        // container and a tap on the button reach the same method with different p0 values.
        view = Utils.findRequiredView(source, R.id.flArticleDownloadContentContainer, "field 'mArticleDownloadContentContainer' and method 'startArticleDownload'");
        target.mArticleDownloadContentContainer = view;
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startArticleDownload(p0);
            }
        });
        // Binds the supplements action button to its click handler.
        view = Utils.findRequiredView(source, R.id.fabArticleSupplement, "field 'fabArticleSupplement' and method 'onArticleSupplementFabClickListener'");
        target.fabArticleSupplement = Utils.castView(view, R.id.fabArticleSupplement, "field 'fabArticleSupplement'", FloatingActionButton.class);
        view2131296588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onArticleSupplementFabClickListener(p0);
            }
        });
        target.bottomSheetArticleSupplements = Utils.findRequiredView(source, R.id.bottomSheetArticleSupplements, "field 'bottomSheetArticleSupplements'");
        target.bottomSheetArticleFonts = Utils.findRequiredView(source, R.id.bottomSheetArticleFonts, "field 'bottomSheetArticleFonts'");
        target.rvArticleSupplementOptions = Utils.findRequiredViewAsType(source, R.id.rvArticleSupplementOptions, "field 'rvArticleSupplementOptions'", RecyclerView.class);
        target.seekBarArticleFontSize = Utils.findRequiredViewAsType(source, R.id.seekBarArticleFontSize, "field 'seekBarArticleFontSize'", SeekBar.class);
        target.bottomSheetArticleOutline = Utils.findRequiredView(source, R.id.bottomSheetArticleOutline, "field 'bottomSheetArticleOutline'");
        target.tvArticleOutlineNotAvailable = Utils.findRequiredViewAsType(source, R.id.tvArticleOutlineNotAvailable, "field 'tvArticleOutlineNotAvailable'", TextView.class);
        target.rvArticleOutline = Utils.findRequiredViewAsType(source, R.id.rvArticleOutline, "field 'rvArticleOutline'", RecyclerView.class);
        target.bottomSheetArticlePdf = Utils.findRequiredView(source, R.id.bottomSheetArticlePdf, "field 'bottomSheetArticlePdf'");
        target.tvArticlePdfSubHeading = Utils.findRequiredViewAsType(source, R.id.tvArticlePdfSubHeading, "field 'tvArticlePdfSubHeading'", TextView.class);
        // LoadingButton is an app view class. castView fails if the layout declares a different
        // type under this id.
        view = Utils.findRequiredView(source, R.id.btnArticleViewPdf, "field 'btnArticleViewPdf' and method 'viewPdf'");
        target.btnArticleViewPdf = Utils.castView(view, R.id.btnArticleViewPdf, "field 'btnArticleViewPdf'", LoadingButton.class);
        view2131296375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewPdf(p0);
            }
        });
        // This text view is one of three views that call sharePdf. The others are the icon below
        // and flArticlePdfOptionContainer further down.
        view = Utils.findRequiredView(source, R.id.tvArticleSharePdf, "field 'tvArticleSharePdf' and method 'sharePdf'");
        target.tvArticleSharePdf = Utils.castView(view, R.id.tvArticleSharePdf, "field 'tvArticleSharePdf'", TextView.class);
        view2131297134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sharePdf(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivArticleSharePdf, "field 'ivArticleSharePdf' and method 'sharePdf'");
        target.ivArticleSharePdf = Utils.castView(view, R.id.ivArticleSharePdf, "field 'ivArticleSharePdf'", ImageView.class);
        view2131296757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sharePdf(p0);
            }
        });
        // The citation share text and icon are bound only as fields, with no click listener. The
        // share action is wired to llArticleCitationShare later in this constructor.
        target.bottomSheetArticleCitation = Utils.findRequiredView(source, R.id.bottomSheetArticleCitation, "field 'bottomSheetArticleCitation'");
        target.tvArticleCitationContent = Utils.findRequiredViewAsType(source, R.id.tvArticleCitationContent, "field 'tvArticleCitationContent'", TextView.class);
        target.tvArticleShareCitation = Utils.findRequiredViewAsType(source, R.id.tvArticleShareCitation, "field 'tvArticleShareCitation'", TextView.class);
        target.ivArticleShareCitation = Utils.findRequiredViewAsType(source, R.id.ivArticleShareCitation, "field 'ivArticleShareCitation'", ImageView.class);
        target.rvArticleNotes = Utils.findRequiredViewAsType(source, R.id.rvArticleNotes, "field 'rvArticleNotes'", RecyclerView.class);
        target.bottomSheetArticleNote = Utils.findRequiredView(source, R.id.bottomSheetArticleNote, "field 'bottomSheetArticleNote'");
        target.rlArticleNotesEmptyContainer = Utils.findRequiredView(source, R.id.rlArticleNotesEmptyContainer, "field 'rlArticleNotesEmptyContainer'");
        target.rlArticleNoteProgressContainer = Utils.findRequiredView(source, R.id.rlArticleNoteProgressContainer, "field 'rlArticleNoteProgressContainer'");
        target.progressBarArticleNotes = Utils.findRequiredViewAsType(source, R.id.progressBarArticleNotes, "field 'progressBarArticleNotes'", ProgressBar.class);
        target.tvArticleNoteNotAvailable = Utils.findRequiredViewAsType(source, R.id.tvArticleNoteNotAvailable, "field 'tvArticleNoteNotAvailable'", TextView.class);
        target.ivArticleEmptyNote = Utils.findRequiredViewAsType(source, R.id.ivArticleEmptyNote, "field 'ivArticleEmptyNote'", ImageView.class);
        target.bottomSheetArticleContentInnovation = Utils.findRequiredView(source, R.id.bottomSheetArticleContentInnovation, "field 'bottomSheetArticleContentInnovation'");
        target.rvArticleContentInnovation = Utils.findRequiredViewAsType(source, R.id.rvArticleDetailCiContent, "field 'rvArticleContentInnovation'", RecyclerView.class);
        target.tvArticleCiHeading = Utils.findRequiredViewAsType(source, R.id.tvArticleCiHeading, "field 'tvArticleCiHeading'", TextView.class);
        // Cast to ViewGroup rather than to a concrete layout class, so any ViewGroup in the layout
        // satisfies the binding.
        view = Utils.findRequiredView(source, R.id.llArticleContentInnovationContainer, "field 'llArticleContentInnovationContainer' and method 'openArticleContentInnovationSection'");
        target.llArticleContentInnovationContainer = Utils.castView(view, R.id.llArticleContentInnovationContainer, "field 'llArticleContentInnovationContainer'", ViewGroup.class);
        view2131296873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openArticleContentInnovationSection(p0);
            }
        });
        // A second trigger for openArticleContentInnovationSection, alongside the container above.
        view = Utils.findRequiredView(source, R.id.ibArticleCiButtonImage, "field 'ibArticleCiButtonImage' and method 'openArticleContentInnovationSection'");
        target.ibArticleCiButtonImage = Utils.castView(view, R.id.ibArticleCiButtonImage, "field 'ibArticleCiButtonImage'", ImageButton.class);
        view2131296711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openArticleContentInnovationSection(p0);
            }
        });
        target.tvArticleDetailCiButtonTitle = Utils.findRequiredViewAsType(source, R.id.tvArticleDetailCiButtonTitle, "field 'tvArticleDetailCiButtonTitle'", TextView.class);
        target.viewCiBackground = Utils.findRequiredView(source, R.id.viewCiBackground, "field 'viewCiBackground'");
        // The ad container fields are plain LinearLayout bindings with no listeners, one per
        // bottom sheet plus the banner below.
        target.llArticlePdfAdView = Utils.findRequiredViewAsType(source, R.id.llArticlePdfAdView, "field 'llArticlePdfAdView'", LinearLayout.class);
        target.llArticleFontAdContainer = Utils.findRequiredViewAsType(source, R.id.llArticleFontAdContainer, "field 'llArticleFontAdContainer'", LinearLayout.class);
        target.llArticleCitationAdView = Utils.findRequiredViewAsType(source, R.id.llArticleCitationAdView, "field 'llArticleCitationAdView'", LinearLayout.class);
        target.llArticleOutlineAdView = Utils.findRequiredViewAsType(source, R.id.llArticleOutlineAdView, "field 'llArticleOutlineAdView'", LinearLayout.class);
        target.llArticleNoteAdContainer = Utils.findRequiredViewAsType(source, R.id.llArticleNoteAdContainer, "field 'llArticleNoteAdContainer'", LinearLayout.class);
        target.llArticleSupplementAdView = Utils.findRequiredViewAsType(source, R.id.llArticleSupplementAdView, "field 'llArticleSupplementAdView'", LinearLayout.class);
        target.mArticleDetailBannerAdView = Utils.findRequiredViewAsType(source, R.id.llArticleDetailBannerAdView, "field 'mArticleDetailBannerAdView'", LinearLayout.class);
        // A method-only binding: the activity gets no field for this view, so the kept reference
        // is the only handle to it.
        view = Utils.findRequiredView(source, R.id.ibArticleAuthorizationClose, "method 'onCloseBanner'");
        view2131296709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseBanner(p0);
            }
        });
        // The five font size choices each call their own handler. The id strings are used exactly
        // as the layout declares them.
        view = Utils.findRequiredView(source, R.id.ivArticleFontSizeTiny, "method 'setArticleFontSizeToTiny'");
        view2131296753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setArticleFontSizeToTiny(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivArticleFontSizeSmall, "method 'setArticleFontSizeToSmall'");
        view2131296752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setArticleFontSizeToSmall(p0);
            }
        });
        // The id keeps its spelling as declared in R.id, and it must match the layout for the
        // lookup to succeed.
        view = Utils.findRequiredView(source, R.id.ivArticleFontSizeMeduim, "method 'setArticleFontSizeToMedium'");
        view2131296751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setArticleFontSizeToMedium(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivArticleFontSizeLarge, "method 'setArticleFontSizeToLarge'");
        view2131296750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setArticleFontSizeToLarge(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivArticleFontSizeHuge, "method 'setArticleFontSizeToHuge'");
        view2131296749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setArticleFontSizeToHuge(p0);
            }
        });
        // Each bottom sheet's close button is bound the same way, as a method-only binding with a
        // debounced listener.
        view = Utils.findRequiredView(source, R.id.ibArticleOutlineClose, "method 'closeArticleOutlineSection'");
        view2131296720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeArticleOutlineSection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibArticleFontClose, "method 'closeArticleFontSection'");
        view2131296717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeArticleFontSection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibArticleSupplementClose, "method 'closeArticleSupplementSection'");
        view2131296722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeArticleSupplementSection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibArticlePdfClose, "method 'closeArticlePdfSection'");
        view2131296721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeArticlePdfSection(p0);
            }
        });
        // The third route to sharePdf, which is a container rather than the text or icon form.
        view = Utils.findRequiredView(source, R.id.flArticlePdfOptionContainer, "method 'sharePdf'");
        view2131296610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sharePdf(p0);
            }
        });
        // The citation share action is bound on this container, not on the citation share text or
        // icon fields.
        view = Utils.findRequiredView(source, R.id.llArticleCitationShare, "method 'shareArticleCitation'");
        view2131296871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareArticleCitation(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibArticleCitationClose, "method 'closeArticleCitationSection'");
        view2131296713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other close handlers, this one takes no argument, so the clicked view
                // is not forwarded.
                target.closeArticleCitationSection();
            }
        });
        view = Utils.findRequiredView(source, R.id.ibArticleCiClose, "method 'closeArticleContentInnovationSection'");
        view2131296712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeArticleContentInnovationSection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibArticleNoteClose, "method 'closeArticleNoteSection'");
        view2131296718 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeArticleNoteSection(p0);
            }
        });
    }

    /**
     * Must be called at most once. After it returns, every bound activity field is null, so
     * activity code that runs later must not touch those views.
     */
    @Override
    public void unbind() {
        // Reads into a local, so the fields can be nulled through it after this.target has been
        // cleared.
        ArticleDetailActivity target = this.target;
        // A second call finds target already null and throws, rather than nulling fields that may
        // have been rebound since.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so that a later call fails fast even if something below
        // throws.
        this.target = null;

        // Nulling each field lets the activity drop its references to the layout's views.
        target.viewPagerArticleDetail = null;
        target.mBottomNavBarArticleOption = null;
        target.rvBottomNavArticleOptions = null;
        target.mAppBarLayout = null;
        target.mToolbar = null;
        target.ivJournalBranding = null;
        target.tvArticleCountInfo = null;
        target.rlProgressArticleDetail = null;
        target.rlEmptyArticleDetail = null;
        target.cvArticleAuthAndPages = null;
        target.ivArticleSwipeRight = null;
        target.ivArticleSwipeLeft = null;
        target.rlArticleOptionsContainer = null;
        target.cvArticleIpBannerHolder = null;
        target.rlArticleIpBannerContainer = null;
        target.tvArticleIpBannerText = null;
        target.tvArticleDetailTitle = null;
        target.mProgressArticleDownload = null;
        target.ibArticleDetailArticleDownload = null;
        target.mArticleDownloadContentContainer = null;
        target.fabArticleSupplement = null;
        target.bottomSheetArticleSupplements = null;
        target.bottomSheetArticleFonts = null;
        target.rvArticleSupplementOptions = null;
        target.seekBarArticleFontSize = null;
        target.bottomSheetArticleOutline = null;
        target.tvArticleOutlineNotAvailable = null;
        target.rvArticleOutline = null;
        target.bottomSheetArticlePdf = null;
        target.tvArticlePdfSubHeading = null;
        target.btnArticleViewPdf = null;
        target.tvArticleSharePdf = null;
        target.ivArticleSharePdf = null;
        target.bottomSheetArticleCitation = null;
        target.tvArticleCitationContent = null;
        target.tvArticleShareCitation = null;
        target.ivArticleShareCitation = null;
        target.rvArticleNotes = null;
        target.bottomSheetArticleNote = null;
        target.rlArticleNotesEmptyContainer = null;
        target.rlArticleNoteProgressContainer = null;
        target.progressBarArticleNotes = null;
        target.tvArticleNoteNotAvailable = null;
        target.ivArticleEmptyNote = null;
        target.bottomSheetArticleContentInnovation = null;
        target.rvArticleContentInnovation = null;
        target.tvArticleCiHeading = null;
        target.llArticleContentInnovationContainer = null;
        target.ibArticleCiButtonImage = null;
        target.tvArticleDetailCiButtonTitle = null;
        target.viewCiBackground = null;
        target.llArticlePdfAdView = null;
        target.llArticleFontAdContainer = null;
        target.llArticleCitationAdView = null;
        target.llArticleOutlineAdView = null;
        target.llArticleNoteAdContainer = null;
        target.llArticleSupplementAdView = null;
        target.mArticleDetailBannerAdView = null;

        // Detaching each listener matters because every anonymous listener captures target. A view
        // that outlives this binding would otherwise still reference the activity and could invoke
        // its handlers.
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
        view2131296758.setOnClickListener(null);
        view2131296758 = null;
        view2131296715.setOnClickListener(null);
        view2131296715 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
        view2131296375.setOnClickListener(null);
        view2131296375 = null;
        view2131297134.setOnClickListener(null);
        view2131297134 = null;
        view2131296757.setOnClickListener(null);
        view2131296757 = null;
        view2131296873.setOnClickListener(null);
        view2131296873 = null;
        view2131296711.setOnClickListener(null);
        view2131296711 = null;
        view2131296709.setOnClickListener(null);
        view2131296709 = null;
        view2131296753.setOnClickListener(null);
        view2131296753 = null;
        view2131296752.setOnClickListener(null);
        view2131296752 = null;
        view2131296751.setOnClickListener(null);
        view2131296751 = null;
        view2131296750.setOnClickListener(null);
        view2131296750 = null;
        view2131296749.setOnClickListener(null);
        view2131296749 = null;
        view2131296720.setOnClickListener(null);
        view2131296720 = null;
        view2131296717.setOnClickListener(null);
        view2131296717 = null;
        view2131296722.setOnClickListener(null);
        view2131296722 = null;
        view2131296721.setOnClickListener(null);
        view2131296721 = null;
        // The container's sharePdf listener is removed here, like those on the other two share
        // views.
        view2131296610.setOnClickListener(null);
        view2131296610 = null;
        view2131296871.setOnClickListener(null);
        view2131296871 = null;
        // Removes the listener that calls the argument-less citation close handler.
        view2131296713.setOnClickListener(null);
        view2131296713 = null;
        view2131296712.setOnClickListener(null);
        view2131296712 = null;
        // This is the last view kept by the constructor. After this line, this binding holds no
        // references to views or to the activity.
        view2131296718.setOnClickListener(null);
        view2131296718 = null;
    }
}
