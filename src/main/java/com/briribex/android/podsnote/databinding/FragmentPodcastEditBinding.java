/*
 * Wraps the views of the podcast editing screen layout so callers reach each one through a typed
 * field instead of searching by ID. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which looks up
 * every required child in a fixed order and builds the binding only once all of them are found.
 * The instance holds view references and no other state, and if any view is absent bind throws
 * instead of returning a partial binding.
 */
package com.briribex.android.podsnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.briribex.android.podsnote.R;
import com.briribex.android.podsnote.screen.widget.NoteInformationBar;
import com.briribex.android.podsnote.screen.widget.PodcastAudioController;
import com.briribex.android.podsnote.screen.widget.PodcastDownloadProgressView;

/**
 * Instances come only from bind, through the private constructor, so every public field below
 * refers to a view that was present when the binding was made.
 */
public final class FragmentPodcastEditBinding implements ViewBinding {

    /**
     * Like the other fields, its type is the one bind casts the found view to, so changing the
     * widget kind in the layout means changing this type too.
     */
    @NonNull
    public final AppCompatButton btnPodcastEditFb;

    @NonNull
    public final AppCompatButton btnPodcastEditMore;

    @NonNull
    public final AppCompatButton btnPodcastEditTwitter;

    @NonNull
    public final CardView cardViewPodcastEditToast;

    @NonNull
    public final FloatingActionButton fbPodcastEditPin;

    @NonNull
    public final ImageView ivPodcastEditFavorite;

    @NonNull
    public final ImageView ivPodcastEditMore;

    @NonNull
    public final ImageView ivPodcastEditShare;

    @NonNull
    public final PodcastDownloadProgressView pbPodcastEditDownloadProgress;

    @NonNull
    public final RecyclerView rvPodcastEditCards;

    @NonNull
    public final Toolbar toolBarPodcastEdit;

    @NonNull
    public final TextView tvPodcastEditTitle;

    /**
     * Holds the same DrawerLayout object as rootView, because bind casts the root itself and
     * passes it for both parameters instead of looking this view up by ID.
     */
    @NonNull
    public final DrawerLayout viewGroupPodcastEditDrawer;

    @NonNull
    public final ConstraintLayout viewGroupPodcastEditActionBottomBar;

    @NonNull
    public final FrameLayout viewGroupPodcastEditDisable;

    @NonNull
    public final ConstraintLayout viewGroupPodcastEditShare;

    @NonNull
    public final PodcastAudioController viewPodcastEditController;

    @NonNull
    public final NoteInformationBar viewPodcastEditInformation;

    /**
     * Typed as plain View because bind does no cast on it, so any widget kind under
     * view_podcasteEdit_addText is accepted.
     */
    @NonNull
    public final View viewPodcasteEditAddText;

    /**
     * Root of the inflated hierarchy, reached only through getRoot, while the public drawer field
     * exposes the same object.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Only stores references. Argument order must match the call in bind, where the bottom bar,
     * disable frame and drawer come before the share group, unlike the field declaration order.
     * Swapping two arguments of the same type, such as the two ConstraintLayouts, would still
     * compile but wire the wrong views.
     */
    private FragmentPodcastEditBinding(@NonNull DrawerLayout rootView, @NonNull AppCompatButton btnPodcastEditFb, @NonNull AppCompatButton btnPodcastEditMore, @NonNull AppCompatButton btnPodcastEditTwitter, @NonNull CardView cardViewPodcastEditToast, @NonNull FloatingActionButton fbPodcastEditPin, @NonNull ImageView ivPodcastEditFavorite, @NonNull ImageView ivPodcastEditMore, @NonNull ImageView ivPodcastEditShare, @NonNull PodcastDownloadProgressView pbPodcastEditDownloadProgress, @NonNull RecyclerView rvPodcastEditCards, @NonNull Toolbar toolBarPodcastEdit, @NonNull TextView tvPodcastEditTitle, @NonNull ConstraintLayout viewGroupPodcastEditActionBottomBar, @NonNull FrameLayout viewGroupPodcastEditDisable, @NonNull DrawerLayout viewGroupPodcastEditDrawer, @NonNull ConstraintLayout viewGroupPodcastEditShare, @NonNull PodcastAudioController viewPodcastEditController, @NonNull NoteInformationBar viewPodcastEditInformation, @NonNull View viewPodcasteEditAddText) {
        this.rootView = rootView;
        this.btnPodcastEditFb = btnPodcastEditFb;
        this.btnPodcastEditMore = btnPodcastEditMore;
        this.btnPodcastEditTwitter = btnPodcastEditTwitter;
        this.cardViewPodcastEditToast = cardViewPodcastEditToast;
        this.fbPodcastEditPin = fbPodcastEditPin;
        this.ivPodcastEditFavorite = ivPodcastEditFavorite;
        this.ivPodcastEditMore = ivPodcastEditMore;
        this.ivPodcastEditShare = ivPodcastEditShare;
        this.pbPodcastEditDownloadProgress = pbPodcastEditDownloadProgress;
        this.rvPodcastEditCards = rvPodcastEditCards;
        this.toolBarPodcastEdit = toolBarPodcastEdit;
        this.tvPodcastEditTitle = tvPodcastEditTitle;
        this.viewGroupPodcastEditActionBottomBar = viewGroupPodcastEditActionBottomBar;
        this.viewGroupPodcastEditDisable = viewGroupPodcastEditDisable;
        this.viewGroupPodcastEditDrawer = viewGroupPodcastEditDrawer;
        this.viewGroupPodcastEditShare = viewGroupPodcastEditShare;
        this.viewPodcastEditController = viewPodcastEditController;
        this.viewPodcastEditInformation = viewPodcastEditInformation;
        this.viewPodcasteEditAddText = viewPodcasteEditAddText;
    }

    /**
     * Narrows the return type to DrawerLayout, so a caller can use drawer methods without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static FragmentPodcastEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is used directly for addView.
     * When a parent is given, the inflater uses it to build the root's layout parameters even
     * though attaching is done by hand.
     */
    @NonNull
    public static FragmentPodcastEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root itself
        // rather than the parent; bind needs that root to cast it to DrawerLayout.
        View root = inflater.inflate(R.layout.fragment_podcast_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated view goes through the same lookups as an externally supplied root,
        // so a layout missing a view fails here too.
        return bind(root);
    }

    /**
     * Checks each required child in a fixed order, nesting each null test inside the previous one,
     * and runs the constructor only when all eighteen lookups succeed. The id variable is updated
     * before each lookup, so when a lookup returns null it still holds that view's ID, and the
     * error after the nest names the first missing view in this order.
     */
    @NonNull
    public static FragmentPodcastEditBinding bind(@NonNull View rootView) {
        int id = R.id.btn_podcastEdit_fb;
        // findChildViewById searches the root's descendants. The cast throws ClassCastException if
        // the view under this ID has another type, a failure the null check does not catch.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (appCompatButton != null) {
            id = R.id.btn_podcastEdit_more;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (appCompatButton2 != null) {
                id = R.id.btn_podcastEdit_twitter;
                AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (appCompatButton3 != null) {
                    id = R.id.cardView_podcastEdit_toast;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (cardView != null) {
                        id = R.id.fb_podcastEdit_pin;
                        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
                        if (floatingActionButton != null) {
                            id = R.id.iv_podcastEdit_favorite;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView != null) {
                                id = R.id.iv_podcastEdit_more;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView2 != null) {
                                    id = R.id.iv_podcastEdit_share;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView3 != null) {
                                        id = R.id.pb_podcastEdit_downloadProgress;
                                        PodcastDownloadProgressView podcastDownloadProgressView = (PodcastDownloadProgressView) ViewBindings.findChildViewById(rootView, id);
                                        if (podcastDownloadProgressView != null) {
                                            id = R.id.rv_podcastEdit_cards;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                            if (recyclerView != null) {
                                                id = R.id.toolBar_podcastEdit;
                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                if (toolbar != null) {
                                                    id = R.id.tv_podcastEdit_title;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView != null) {
                                                        id = R.id.viewGroup_podcastEdit_actionBottomBar;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (constraintLayout != null) {
                                                            id = R.id.viewGroup_podcastEdit_disable;
                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (frameLayout != null) {
                                                                // The root is cast rather than looked up because
                                                                // findChildViewById searches only below the root. A
                                                                // root that is not a DrawerLayout fails here with
                                                                // ClassCastException, after the earlier lookups have
                                                                // already succeeded.
                                                                DrawerLayout drawerLayout = (DrawerLayout) rootView;
                                                                id = R.id.viewGroup_podcastEdit_share;
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (constraintLayout2 != null) {
                                                                    id = R.id.view_podcastEdit_controller;
                                                                    PodcastAudioController podcastAudioController = (PodcastAudioController) ViewBindings.findChildViewById(rootView, id);
                                                                    if (podcastAudioController != null) {
                                                                        id = R.id.view_podcastEdit_information;
                                                                        NoteInformationBar noteInformationBar = (NoteInformationBar) ViewBindings.findChildViewById(rootView, id);
                                                                        if (noteInformationBar != null) {
                                                                            id = R.id.view_podcasteEdit_addText;
                                                                            View addTextView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (addTextView != null) {
                                                                                // rootView appears twice, once cast again for the
                                                                                // private root and once as drawerLayout for the
                                                                                // public drawer field, so both fields hold the same
                                                                                // object.
                                                                                return new FragmentPodcastEditBinding((DrawerLayout) rootView, appCompatButton, appCompatButton2, appCompatButton3, cardView, floatingActionButton, imageView, imageView2, imageView3, podcastDownloadProgressView, recyclerView, toolbar, textView, constraintLayout, frameLayout, drawerLayout, constraintLayout2, podcastAudioController, noteInformationBar, addTextView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the ID into a name of
        // the form package:id/entry, so a missing toolbar yields a message ending in
        // id/toolBar_podcastEdit.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries that name so the failing view can be identified, and no
        // half-filled binding is ever handed back.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
