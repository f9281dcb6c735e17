/*
 * Lets the user edit a profile by showing the current avatar, a horizontal strip of default
 * avatars and an editable display name, and reports the user's choices to one listener. The
 * constructors inflate the layout and cache its children, and the caller then fills the avatar,
 * the default list and the name through the setters. Tapping the avatar area opens a popup
 * offering the camera or the photo library. Tapping a default icon passes that Avatar back, and
 * save passes the name field's current text. The avatar-area and save handlers are attached only
 * in setProfileSettingViewListener, so until it is called those taps do nothing.
 */
package com.briribex.cloud.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.briribex.cloud.R;
import com.briribex.cloud.model.Avatar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ProfileSettingView extends RelativeLayout {

    private CircleImageView currentAvatar;
    private FrameLayout avatarLoadingView;
    private LinearLayout avatarLayout;
    private RecyclerView defaultIconRecyclerView;
    private EditText displayNameEdit;
    private Button save;

    /**
     * Holds the popup made by the latest showAvatarDialog call. The item handler dismisses the
     * popup through this field.
     */
    private ListPopupWindow listPopupWindow;

    private ProfileSettingViewListener profileSettingViewListener;

    public ProfileSettingView(Context context) {
        super(context);
        initView();
    }

    public ProfileSettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProfileSettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_profile_setting, this);
        currentAvatar = (CircleImageView) findViewById(R.id.profile_current_avatar);
        avatarLoadingView = (FrameLayout) findViewById(R.id.avatar_loading_view);
        avatarLayout = (LinearLayout) findViewById(R.id.profile_avatar_layout);
        defaultIconRecyclerView = (RecyclerView) findViewById(R.id.profile_default_icon_recyclerview);
        displayNameEdit = (EditText) findViewById(R.id.profile_display_name);
        save = (Button) findViewById(R.id.profile_save);
    }

    /**
     * Starts the rotation animation on the loading overlay, then loads avatarUrl into the round
     * avatar with the disk cache skipped.
     */
    public void setProfileAvatar(String avatarUrl) {
        if (avatarLoadingView != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotation);
            avatarLoadingView.startAnimation(animation);
        }
        Glide.with(getContext())
                .load(avatarUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    // On success the animation is stopped and the overlay hidden. Returning false
                    // lets Glide still place the image into currentAvatar. onLoadFailed also
                    // returns false and leaves the overlay as it is.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (avatarLoadingView != null) {
                            avatarLoadingView.clearAnimation();
                            avatarLoadingView.setVisibility(GONE);
                        }
                        return false;
                    }
                })
                .fitCenter()
                .into(currentAvatar);
    }

    /**
     * Each call builds a new adapter over the given list plus a horizontal layout manager,
     * replacing whatever list was shown before.
     */
    public void setDefaultAvatarList(ArrayList<Avatar> defaultAvatarList) {
        DefaultIconAdapter adapter = new DefaultIconAdapter(defaultAvatarList);
        defaultIconRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        defaultIconRecyclerView.setAdapter(adapter);
    }

    public void setDisplayName(String displayName) {
        displayNameEdit.setText(displayName);
    }

    /**
     * Binds each Avatar in the list to a round icon cell. The list is held as passed in, so
     * getItemCount reads its size each time it is called.
     */
    private class DefaultIconAdapter extends RecyclerView.Adapter<DefaultIconAdapter.ViewHolder> {
        private ArrayList<Avatar> defaultAvatarList;

        DefaultIconAdapter(ArrayList<Avatar> defaultAvatarList) {
            this.defaultAvatarList = defaultAvatarList;
        }

        @Override
        public ProfileSettingView.DefaultIconAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.item_default_avatar, parent, false);

            return new DefaultIconAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProfileSettingView.DefaultIconAdapter.ViewHolder holder, int position) {
            Avatar avatar = defaultAvatarList.get(position);
            // Loads the avatar's 100 px image into the cell. If loading fails, the whole cell is
            // hidden so that no empty slot shows.
            Glide.with(getContext())
                    .load(avatar.getUrl_100Px())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.itemView.setVisibility(GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .fitCenter()
                    .into(holder.imageView);
            // Tapping a cell hands its Avatar to the listener. The listener is read at tap time,
            // so it has to be set by then.
            holder.itemView.setOnClickListener( v -> {
                profileSettingViewListener.onDefaultAvatarSelected(avatar);
            });
        }

        @Override
        public int getItemCount() {
            return defaultAvatarList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            public CircleImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = (CircleImageView) itemView.findViewById(R.id.default_avatar);
            }
        }
    }

    /**
     * Stores the listener and attaches the avatar-area and save click handlers. Save sends the
     * name field's text as it stands at tap time.
     */
    public void setProfileSettingViewListener(ProfileSettingViewListener profileSettingViewListener) {
        this.profileSettingViewListener = profileSettingViewListener;
        avatarLayout.setOnClickListener(view -> {
            showAvatarDialog(view);
        });
        save.setOnClickListener(view -> { profileSettingViewListener.onProfileSaveClick(displayNameEdit.getText().toString()); });
    }

    /**
     * Builds a new modal popup under the tapped view that lists the avatar_function_array strings.
     * Its width comes from overflow_width and its height fits its items.
     */
    private void showAvatarDialog(View anchorView) {
        listPopupWindow = new ListPopupWindow(getContext());
        listPopupWindow.setAdapter(new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.avatar_function_array)));
        listPopupWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.overflow_width));
        listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindow.setAnchorView(anchorView);
        listPopupWindow.setModal(true);
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 asks for the camera and 1 for the photo library. Any other position only
            // closes the popup, which is dismissed after every pick.
            switch (position) {
                case 0:
                    if (profileSettingViewListener != null) {
                        profileSettingViewListener.onUseCameraClick();
                    }
                    break;

                case 1:
                    if (profileSettingViewListener != null) {
                        profileSettingViewListener.onSelectFromPhotoLibrary();
                    }
                    break;
            }
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public interface ProfileSettingViewListener {
        void onDefaultAvatarSelected(Avatar avatar);
        void onUseCameraClick();
        void onSelectFromPhotoLibrary();
        void onProfileSaveClick(String displayName);
    };

}
