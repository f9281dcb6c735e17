/*
 * Lets a signed-in user edit their display name and avatar, then hands saving to a view model
 * whose events drive a loading indicator, toasts and the subclass hook onSaveSuc. onCreate
 * inflates the layout, wires every listener in initView, and then observes three LiveData streams:
 * small default-icon URLs fill a horizontal list, the avatar URL is drawn through Glide, and save
 * events are handled one by one. An avatar can come from a tapped default icon, a gallery pick or
 * a camera shot. The gallery and camera paths both end in loadAndSaveImg, which writes a cropped
 * JPEG into the external cache and gives that file to the view model. Tapping a default icon
 * clears the file name and upload file, so only one avatar source stays pending.
 */
package com.briribex.cloud.screen.profileInfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.kdan.kdancloudlogin.ProfileInfo.SpaceItemDecoration
import com.briribex.cloud.BuildConfig
import com.briribex.cloud.R
import com.briribex.cloud.screen.KdanCloudBaseActivity
import com.briribex.cloud.screen.model.KdanCloudUser
import com.briribex.util.NetworkUtils

import io.reactivex.plugins.RxJavaPlugins

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses implement onSaveSuc, which runs after the success toast; a failed save finishes the
 * screen instead.
 */
abstract class ProfileInfoActivity : KdanCloudBaseActivity() {

    /**
     * The pending avatar file. The camera button sets it, saveImage points it at the cache copy,
     * and a default-icon tap sets it back to null.
     */
    private var uploadFile: File? = null
    /**
     * The camera writes to this URI through EXTRA_OUTPUT. It is read again in onActivityResult for
     * CAPTURE_IMG_CODE, so it must still hold the same value when the result arrives.
     */
    private var imageUri: Uri? = null
    private lateinit var rvAdapterProfileInfoDefaultIcons: ProfileIconsRecyclerViewAdapter


    /**
     * Decides whether the take-photo button is shown and whether camera permission is requested at
     * startup.
     */
    private val hasCamera = BuildConfig.hasCamera

    private val kdanCloudUser: KdanCloudUser by inject()

    /**
     * Display name of the chosen picture, which saveImage uses as the cache file name; a
     * default-icon tap sets it to "", so saveImage then writes nothing.
     */
    private var fileName: String = ""
    private val dialog by lazy {
        BottomSheetDialog(this)
    }
    private val btn_sheet_takePhoto by lazy {
        findViewById<View>(R.id.btn_sheet_takePhoto)
    }
    private val iv_profileInfo_userAvatar by lazy {
        findViewById<ImageView>(R.id.iv_profileInfo_userAvatar)
    }
    private val btn_profileInfo_editProfileAvatar by lazy {
        findViewById<View>(R.id.btn_profileInfo_editProfileAvatar)
    }
    private val et_profileInfo_displayName by lazy {
        findViewById<EditText>(R.id.et_profileInfo_displayName)
    }
    private val viewGroup_profileInfo_name by lazy {
        findViewById<TextInputLayout>(R.id.viewGroup_profileInfo_name)
    }
    private val rv_profileInfo_defaultIcon by lazy {
        findViewById<RecyclerView>(R.id.rv_profileInfo_defaultIcon)
    }
    private val btn_profileInfo_back by lazy {
        findViewById<View>(R.id.btn_profileInfo_back)
    }
    private val btn_profileInfo_save by lazy {
        findViewById<View>(R.id.btn_profileInfo_save)
    }
    /**
     * Inflated without a parent. It gets one only when initView passes it to
     * dialog.setContentView, and showBottomSheet depends on that parent.
     */
    private val bottomSheetView by lazy {
        LayoutInflater.from(this).inflate(R.layout.view_popupwnidow_editprofilepicture, null).apply {
            findViewById<View>(R.id.btn_sheet_takePhoto).visibility = if (hasCamera) View.VISIBLE else View.GONE
        }
    }
    private val cp by lazy {
        CircularProgressDrawable(this).apply {
            strokeWidth = 5f
            centerRadius = 30f
            setColorSchemeColors(R.color.colorGreenLake)
            start()
        }
    }

    private val profileInfoViewModel: ProfileInfoViewModel by viewModel()

    /**
     * The ObjectKey signature built from the view model's timestamp makes Glide treat the same URL
     * as a new cache entry whenever that timestamp changes, so a replaced avatar at an unchanged
     * URL is fetched again.
     */
    private fun loadAvatar(url: String) {
        val lastSetUrlMills = profileInfoViewModel.getLastSetUrlMills()
        val drawable = CircularProgressDrawable(this)
        Glide.with(this)
                .load(url)
                .signature(ObjectKey(lastSetUrlMills))
                .circleCrop()
                .placeholder(drawable)
                .into(iv_profileInfo_userAvatar)
    }

    /**
     * Backing list shared with the icon adapter. The onCreate observer replaces its contents and
     * then notifies the adapter.
     */
    private val list = mutableListOf<String>()

    /**
     * Position of the last tapped default icon; both picture results set it to -1.
     */
    private var userClickIconPosition = -1

    /**
     * The cast reads the dialog's container view, so this works only after initView has set
     * bottomSheetView as the dialog content. An expanded state with peek height 0 opens the sheet
     * fully.
     */
    private fun showBottomSheet() {
        dialog.apply {
            (bottomSheetView.parent as View).let {
                BottomSheetBehavior.from(it).apply {
                    this.state = BottomSheetBehavior.STATE_EXPANDED
                    this.peekHeight = 0
                }
            }
        }.show()
    }

    private fun hideKeyboard(view: View) {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).run {
            hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Asks the content resolver for DISPLAY_NAME. If the cursor has no row it falls back to the
     * URI path. A null URI or a null cursor gives "".
     */
    private fun getFileName(uri: Uri?): String {
        //若為空，直接回傳空字串。
        if (uri == null) {
            return ""
        }
        val projection = arrayOf<String>(MediaStore.MediaColumns.DISPLAY_NAME)
        contentResolver.query(uri, projection, null, null, null)?.use {
            val nameIndex = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            return if (it.moveToFirst()) {
                it.getString(nameIndex)
            } else {
                uri.path ?: ""
            }
        }
        return ""

    }

    /**
     * Before API 23 permissions are granted at install time, so no runtime check is needed there.
     */
    private fun isCameraPermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkSelfPermission(
                    Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        } else true
    }

    /**
     * An empty name means no picture file is pending, for example after a default-icon tap, so
     * nothing is written.
     */
    private fun saveImage(bitmap: Bitmap, fileName: String) {
        if (fileName.isEmpty()) {
            return
        }
        val baseDir = externalCacheDir
        val fileDir = File(baseDir, fileName)
        // The name comes from the content provider, so it could contain path parts such as "../";
        // isInsideDir rejects any path that resolves outside the cache directory, and nothing is
        // written then.
        if (!isInsideDir(fileDir, baseDir ?: File(""))) {
            return
        }
        uploadFile = fileDir
        // Creates missing parent directories before the stream is opened.
        if (!fileDir.exists()) {
            fileDir.parent?.let {
                File(it).mkdirs()
            }
        }
        try {
            val fOutputStream = FileOutputStream(fileDir)
            // The picture is always stored as JPEG at full quality, even if the source was a PNG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream)

            fOutputStream.flush()
            fOutputStream.close()
            // The view model gets the file only after compress, flush and close all succeed; any
            // exception skips this line.
            profileInfoViewModel.uploadFile = fileDir
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. Adding the separator stops
     * sibling matches: for dir /x/cache the prefix is "/x/cache/", so /x/cache2/a.jpg is rejected.
     * If either path can't be resolved the answer is false.
     */
    private fun isInsideDir(file: File, dir: File): Boolean {
        return try {
            val dirPath = dir.canonicalPath
            val prefix = if (dirPath.endsWith(File.separator)) dirPath else dirPath + File.separator
            file.canonicalPath.startsWith(prefix)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Glide decodes the image into a 640x640 target with a circle crop. fileName is read when the
     * bitmap arrives, not when the load starts.
     */
    private fun loadAndSaveImg(imageUrl: String) {
        Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                .apply(
                        RequestOptions()
                                .circleCrop()
                )
                .into(object : CustomTarget<Bitmap>(640, 640) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        saveImage(resource, fileName)
                        iv_profileInfo_userAvatar.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
    }


    /**
     * Both branches clear the selected default icon in the view model before the new picture is
     * loaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SELECT_IMG_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // This reset happens before the format check, so a rejected file still deselects the
            // icon.
            profileInfoViewModel.setSelectedIconPosition(-1)
            data.data?.let { uri ->
                fileName = getFileName(uri)
                //上傳的檔案格式僅限.jpg/.jpeg/.png, 不允許其他格式
                if (!fileName.contains(".jpg", ignoreCase = true) && !fileName.contains(".jpeg", ignoreCase = true) && !fileName.contains(".png", ignoreCase = true)) {
                    Toast.makeText(this, getString(R.string.kdan_cloud_module_profile_invalid_custom_pic_format), Toast.LENGTH_SHORT).show()
                    // This is a non-local return out of the inline let, so it leaves
                    // onActivityResult itself and the URI is never stored.
                    return
                }
                profileInfoViewModel.setCustomPicUri(uri)
                loadAndSaveImg(uri.toString())
            }
        } else if (requestCode == CAPTURE_IMG_CODE && resultCode == Activity.RESULT_OK) {
            // The result Intent is not needed here: the camera wrote its output to imageUri, which
            // was set before the camera was launched.
            userClickIconPosition = -1
            fileName = getFileName(imageUri)
            profileInfoViewModel.setSelectedIconPosition(-1)
            profileInfoViewModel.setCustomPicUri(imageUri)
            loadAndSaveImg(imageUri.toString())
        }
    }

    private fun setRxJavaHandler() {
        // Replaces the process-wide RxJava error handler, so errors that can't be delivered are
        // printed instead of going to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler {
            it.printStackTrace()
        }
    }

    private fun initView() {
        // This must run first, because showBottomSheet needs bottomSheetView to have a parent.
        dialog.setContentView(bottomSheetView)

        setRxJavaHandler()

        //optional permission
        if (hasCamera) requestPermission()

        btn_profileInfo_editProfileAvatar.setOnClickListener {
            showBottomSheet()
            hideKeyboard(it)
        }
        et_profileInfo_displayName.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus == false) {
                hideKeyboard(view)
            }
        }
        et_profileInfo_displayName.addTextChangedListener(object : TextWatcher {
            // A non-empty field shows a gray close icon at its end, and an empty one shows none.
            // Any edit clears the error set by the save button.
            override fun afterTextChanged(s: Editable?) {
                if (Build.VERSION.SDK_INT >= 17) {
                    ContextCompat.getDrawable(baseContext, R.drawable.ic_close)
                        ?.let<Drawable, Drawable?> { DrawableCompat.wrap(it) }
                        ?.let { drawable ->
                            et_profileInfo_displayName.apply {
                                if (s.toString().isNotEmpty()) {
                                    DrawableCompat.setTint(drawable, Color.GRAY)
                                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
                                } else {
                                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                                }
                            }
                        }
                }
                viewGroup_profileInfo_name.error = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // An ACTION_UP within the icon's width of the field's right edge clears the text and
        // consumes the touch. Every other touch returns false, so the EditText still handles it
        // normally.
        et_profileInfo_displayName.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                et_profileInfo_displayName.compoundDrawables?.let { drawable ->
                    // Tap on the clear icon empties the field
                    if (drawable[DRAWABLE_RIGHT] != null && event.rawX >= (et_profileInfo_displayName.right - drawable[DRAWABLE_RIGHT].bounds.width())) {
                        et_profileInfo_displayName.text?.clear()
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false
        }

        btn_profileInfo_back.setOnClickListener {
            finish()
        }

        // A horizontal list of default icons, backed by the shared list field.
        rv_profileInfo_defaultIcon.apply {
            val layoutManager = LinearLayoutManager(this@ProfileInfoActivity, RecyclerView.HORIZONTAL, false)
            rvAdapterProfileInfoDefaultIcons = ProfileIconsRecyclerViewAdapter(list, applicationContext)
            adapter = rvAdapterProfileInfoDefaultIcons
            setLayoutManager(layoutManager)
            addItemDecoration(SpaceItemDecoration(10, 0))
        }

        // Saving needs a connection first. Then an empty name puts an error on the TextInputLayout
        // instead of calling the view model.
        btn_profileInfo_save.setOnClickListener {
            //檢查網路
            when (NetworkUtils.isConnected(this)) {
                true -> {
                }
                false -> {
                    Toast.makeText(this, getString(R.string.error_1001), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }

            et_profileInfo_displayName.text.let { displayName ->
                if (displayName.toString().isEmpty()) {
                    viewGroup_profileInfo_name.error = getString(R.string.kdan_cloud_module_profile_info_displayname_empty)
                } else {
                    profileInfoViewModel.onClickSaveButton(displayName.toString())
                }
            }
        }

        // Prefills the field with the profile display name, falling back to the account name and
        // then to an empty string; append leaves the cursor at the end.
        kdanCloudUser.memberPrivateInfoFlow.value.let { memberPrivateInfo ->
            et_profileInfo_displayName.append(memberPrivateInfo?.profileData?.displayName ?: memberPrivateInfo?.name ?: "")
        }
        iv_profileInfo_userAvatar.setOnClickListener {
            showBottomSheet()
        }

        rv_profileInfo_defaultIcon.addOnItemTouchListener(
                IconClickListener(
                        this,
                        rv_profileInfo_defaultIcon, object : IconClickListener.OnItemClickListener {
                    // The avatar is drawn from the 280 URL list, while the list shows the 100 URLs
                    // at the same position. Clearing fileName and both uploadFile references drops
                    // any pending custom picture.
                    override fun onItemClick(view: View?, position: Int) {
                        profileInfoViewModel.getDefaultIcon280UrlList().value?.get(position)?.let { imageUrl ->
                            loadAvatar(imageUrl)
                        }
                        profileInfoViewModel.changeAvatarByDefaultAvatar(position)
                        userClickIconPosition = position
                        fileName = ""
                        uploadFile = null
                        profileInfoViewModel.uploadFile = null
                    }
                })
        )

        (bottomSheetView.findViewById(R.id.btn_sheet_takePhoto) as Button).also {
            // Without camera permission this asks for it again instead of launching the camera;
            // the sheet is dismissed either way.
            it.setOnClickListener {
                if (isCameraPermissionGranted()) {
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        // A timestamped name in the internal cache, so each shot gets a new file.
                        uploadFile = File(cacheDir, "img_${System.currentTimeMillis()}.jpg")

                        val authority = "${packageName}.fileprovider"

                        uploadFile?.also { file ->
                            imageUri = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileProvider.getUriForFile(
                                        applicationContext, authority, file).also {
                                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                }
                            } else {
                                Uri.fromFile(file)
                            })
                        }
                        // The view model holds the camera target file before the photo exists;
                        // after a successful shot, saveImage replaces it with the cache copy.
                        profileInfoViewModel.uploadFile = uploadFile
                        putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                        startActivityForResult(this, CAPTURE_IMG_CODE)
                    }
                } else {
                    requestPermission()
                }
                dialog.dismiss()
            }
        }
        (bottomSheetView.findViewById(R.id.btn_sheet_uploadPhoto) as Button).also {
            it.setOnClickListener {
                // Opens the gallery picker for any image type. The result comes back through
                // SELECT_IMG_CODE, where the file's format is checked.
                Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                    startActivityForResult(this, SELECT_IMG_CODE)
                }
                dialog.dismiss()
            }
        }

    }

    private fun requestPermission() {
        // The permission request is sent only on API 16 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityCompat.requestPermissions(this,
                                              arrayOf(Manifest.permission.CAMERA),
                                              CAMERA_REQUEST_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_kdancloud_profileinfo)

        initView()
        // Null emissions are ignored; each non-null list replaces the adapter's contents.
        profileInfoViewModel.getDefaultIcon100UrlList().observe(this, Observer {
            it?: return@Observer
            list.clear()
            list.addAll(it)
            rvAdapterProfileInfoDefaultIcons.notifyDataSetChanged()
        })
        profileInfoViewModel.userAvatarUrl.observe(this, Observer { userAvatarUrl ->
            userAvatarUrl?: return@Observer
            //設定圖片
            loadAvatar(userAvatarUrl)
        })
        // Start and finish events show and hide the loading message. Success calls the subclass
        // hook, and failure closes the screen. Each handled event is then passed back to
        // onEventConsumed.
        profileInfoViewModel.getEventLiveData().observe(this, Observer { event ->
            event?: return@Observer
            when(event) {
                is ProfileInfoViewModel.Event.OnSaveStart -> {
                    showLoadingMessage()
                }
                is ProfileInfoViewModel.Event.OnSaveFinish -> {
                    dismissLoadingMessage()
                }
                is ProfileInfoViewModel.Event.OnSaveSuc -> {
                    Toast.makeText(this, getString(R.string.kdan_cloud_module_profile_save_success), Toast.LENGTH_SHORT).show()
                    onSaveSuc()
                }
                is ProfileInfoViewModel.Event.OnSaveFail -> {
                    Toast.makeText(this, getString(R.string.kdan_cloud_module_profileinfo_save_fail), Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
            profileInfoViewModel.onEventConsumed(event)
        })
    }

    protected abstract fun onSaveSuc()

    companion object {
        // Request codes that onActivityResult uses to tell gallery results from camera results.
        const val SELECT_IMG_CODE = 32774
        const val CAPTURE_IMG_CODE = 32775
        const val CAMERA_REQUEST_CODE = 32770
        // Index of the right-hand slot in the left, top, right, bottom array that
        // compoundDrawables returns.
        const val DRAWABLE_RIGHT = 2
    }
}
