/*
 * Drives the account screen, profile editing and e-mail change end to end against the local
 * account and data servers. Each test creates an account on the account server, signs in through
 * the Koin user so the app starts signed in, then starts MainActivity, waits for home and
 * navigates to the account screen. Results are checked both on screen through Screen and on the
 * server through memberInfo records. Network work runs off the main thread, so each check that
 * depends on it is polled with waitUntil, which idles the main looper between tries.
 */
package com.briribex.android.podsnote.screen.cloud.accountinfo

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import com.briribex.android.podsnote.AppTest
import com.briribex.android.podsnote.MainActivity
import com.briribex.android.podsnote.R
import com.briribex.android.podsnote.Screen
import com.briribex.android.podsnote.StandIns
import com.briribex.android.podsnote.screen.cloud.profileinfo.ProfileInfoActivity
import com.briribex.android.podsnote.screen.cloud.user
import com.briribex.android.podsnote.screen.cloud.waitUntil
import com.briribex.android.podsnote.screen.home.HomeFragment3Directions
import com.briribex.cloud.screen.accountInfo.AccountInfoViewModel
import com.briribex.cloud.screen.fragment.HintDialogFragment
import com.briribex.cloud.screen.model.KdanCloudLoginManager
import com.briribex.cloud.screen.model.KdanCloudUserStorageInfoManager
import com.briribex.cloud.screen.model.UserDataStore
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** J10 account screen, J11 edit profile, J12 change e-mail. */
@RunWith(RobolectricTestRunner::class)
class AccountInfoTest : AppTest() {

    /**
     * The account server is shared by the whole run, and every test here uses e-mail addresses of
     * its own on it.
     */
    private val accounts get() = StandIns.cloud.accountServer

    /** The storage manager is a process-wide object; each test here is a new process, with its own Koin. */
    @Before
    fun newProcessStorageManager() {
        // The manager keeps its Koin dependencies in delegated-property fields, which Kotlin names
        // with $delegate. Each field is replaced with a fresh KoinJavaComponent.inject, so it
        // resolves from this test's Koin context and not from the one an earlier test closed with
        // stopKoin.
        val manager = KdanCloudUserStorageInfoManager.instance
        mapOf("kdanCloudLoginManager\$delegate" to KdanCloudLoginManager::class.java, "context\$delegate" to Context::class.java).forEach { (field, type) ->
            KdanCloudUserStorageInfoManager::class.java.getDeclaredField(field).apply { isAccessible = true }.set(manager, KoinJavaComponent.inject<Any>(type))
        }
    }

    private fun signIn(email: String, name: String) {
        accounts.createAccount(email, "secret1", name)
        // blockingGet waits on the test thread for the sign-in call, so the user is signed in
        // before MainActivity starts.
        assertEquals(UserDataStore.Response.SUCCESS, user.loginAndWriteData(email, "secret1").blockingGet())
    }

    /** MainActivity at home, then the account screen by the action of home's avatar. */
    private fun openAccountScreen(): Pair<MainActivity, AccountInfoFragment2> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        Screen.idle(1)
        // Home is reached only after the start's loading steps, which run on the looper and on
        // background threads, so the destination is polled.
        waitUntil { host.navController.currentDestination?.id == R.id.homeFragment }
        host.navController.navigate(HomeFragment3Directions.actionHomeFragmentToAccountInfoFragment())
        Screen.idle()
        // The screen just navigated to is the last fragment in the NavHostFragment's child
        // manager.
        return activity to host.childFragmentManager.fragments.last() as AccountInfoFragment2
    }

    /**
     * With the fragment as owner, ViewModelProvider returns the same AccountInfoViewModel instance
     * the screen uses.
     */
    private fun viewModel(screen: AccountInfoFragment2) = ViewModelProvider(screen)[AccountInfoViewModel::class.java]

    @Test
    fun accountScreenShowsTheUserAndStorageAndItsLinksOpen() {
        signIn("amy.j10@example.com", "Amy")
        // Coil's memory cache is emptied first, so the later check for the avatar's key shows that
        // this screen loaded it.
        RuntimeEnvironment.getApplication().imageLoader.memoryCache!!.clear()
        // Gives the account a default avatar before the screen opens, so it has an icon URL to
        // show.
        assertEquals(UserDataStore.Response.SUCCESS, user.setDefaultAvatarRx("3").blockingGet())
        // The first amount is the used storage; retrieveUsedStorage() returns it once the screen's
        // storage request is done.
        StandIns.cloud.dataCenterServer.setStorage("amy.j10@example.com", 5_000_000L, 2_000_000_000L)
        val (activity, screen) = openAccountScreen()

        waitUntil { Screen.texts(activity).containsAll(listOf("Amy", "amy.j10@example.com")) }
        // The server's profile_data for the account holds the icon location, and the screen's icon
        // URL must be part of it.
        val icon = accounts.memberInfo("amy.j10@example.com")["profile_data"].toString()
        waitUntil { viewModel(screen).userInfo.value?.userIconUrl?.let { icon.contains(it) } == true }
        // Coil fetched and decoded the avatar (it keeps each drawn image in its memory cache).
        val iconUrl = viewModel(screen).userInfo.value!!.userIconUrl!!
        waitUntil { activity.imageLoader.memoryCache!!.keys.any { it.key == iconUrl } }
        waitUntil { GlobalContext.get().get<KdanCloudUserStorageInfoManager>().retrieveUsedStorage() == 5_000_000L }

        // Taps a link by its label and returns the intent Robolectric recorded for it.
        fun opens(label: Int): Intent {
            Screen.tap(activity, activity.getString(label))
            return shadowOf(activity).nextStartedActivity
        }
        assertEquals("https://app.example/terms_of_service", opens(R.string.profile_info_terms_of_service).dataString)
        assertEquals("https://app.example/privacy_policy", opens(R.string.profile_info_privacy_policy).dataString)
        assertEquals("https://app.example/google_api_disclosure", opens(R.string.profile_info_google_api_disclosure).dataString)
        assertEquals(Intent.ACTION_SENDTO, opens(R.string.profile_info_contact_us).action)
        val share = opens(R.string.profile_info_share_with_friend)
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share text carries the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("com.briribex.android.podsnote"))
    }

    @Test
    fun contactUsWithoutAMailAppKeepsTheAccountScreen() {
        signIn("ann.j10@example.com", "Ann")
        val (activity, _) = openAccountScreen()
        // With checkActivities on, starting an intent that no activity resolves throws as on a
        // device, and nothing here handles the mail intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        Screen.tap(activity, activity.getString(R.string.profile_info_contact_us))
        // Nothing was started, and the screen still shows the user's e-mail, so the failed start
        // left the account screen in place.
        assertNull(shadowOf(activity).nextStartedActivity)
        waitUntil { Screen.texts(activity).contains("ann.j10@example.com") }
    }

    /**
     * The edit button's intent is only recorded, so ProfileInfoActivity is built here from it.
     */
    private fun openProfile(activity: Activity): ProfileInfoActivity {
        Screen.tap(activity, activity.getString(R.string.profile_info_edit))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileInfoActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ProfileInfoActivity::class.java, intent).setup().get()
    }

    /**
     * Sends a down and then an up at the same instant, five pixels inside the view's top-left
     * corner, to the window's root. The touch then passes through the RecyclerView's item touch
     * listeners as a finger tap would, which performClick would skip.
     */
    private fun tapView(view: View) {
        val xy = IntArray(2).also { view.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(now, now, action, xy[0] + 5f, xy[1] + 5f, 0)
            view.rootView.dispatchTouchEvent(event)
        }
        Screen.idle()
    }

    @Test
    fun editProfileSavesTheNameThenADefaultIconAndRefusesAnEmptyName() {
        signIn("ben.j11@example.com", "Ben")
        val (activity, screen) = openAccountScreen()
        fun save(profile: Activity, name: String) {
            profile.findViewById<EditText>(R.id.et_profileInfo_displayName).setText(name)
            profile.findViewById<View>(R.id.btn_profileInfo_save).performClick()
        }
        save(openProfile(activity), "Benjamin")
        waitUntil { Screen.texts(activity).contains("Benjamin") }

        val profile = openProfile(activity)
        // An empty name is refused before any request is made, with the error set on the name's
        // input layout.
        save(profile, "")
        assertEquals(profile.getString(R.string.kdan_cloud_module_profile_info_displayname_empty),
            profile.findViewById<TextInputLayout>(R.id.viewGroup_profileInfo_name).error)
        val icons = profile.findViewById<RecyclerView>(R.id.rv_profileInfo_defaultIcon)
        // The icon list gets its rows only after it is laid out and filled, so the test waits for
        // the first row.
        waitUntil { icons.childCount > 0 }
        tapView(icons.getChildAt(0))
        save(profile, "Benjamin")
        waitUntil { profile.isFinishing }
        // Choosing the first default icon saves it as icon_default_id=1 on the server, and the
        // screen's icon URL then contains /1/.
        assertTrue(accounts.memberInfo("ben.j11@example.com")["profile_data"].toString().contains("icon_default_id=1"))
        waitUntil { viewModel(screen).userInfo.value?.userIconUrl?.contains("/1/") == true }
    }

    /** The gallery: the picked photo's name. */
    class Photos : ContentProvider() {
        override fun onCreate() = true
        /**
         * Any query, whatever its projection or selection, returns one row whose display name is
         * me.png; the test later waits for a file of that name in the profile screen's external
         * cache.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)).apply { addRow(arrayOf("me.png")) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun theCameraGetsAFileAndAPhotoFromTheGalleryIsUploaded() {
        signIn("cat.j11@example.com", "Cat")
        // The provider is registered under test.photos so the photo URI resolves. The URI's bytes
        // come from a 64×64 PNG written to a temporary file, and a new stream is supplied for each
        // open.
        Robolectric.setupContentProvider(Photos::class.java, "test.photos")
        val photo = Uri.parse("content://test.photos/1")
        val png = File.createTempFile("photo", ".png").also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(photo) { png.inputStream() }
        val (activity, _) = openAccountScreen()
        val profile = openProfile(activity)

        fun sheet(button: Int) {
            profile.findViewById<View>(R.id.btn_profileInfo_editProfileAvatar).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        }
        // Camera permission is granted first, so the take-photo button starts the capture intent
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        sheet(R.id.btn_sheet_takePhoto)
        val capture = shadowOf(profile).nextStartedActivityForResult.intent
        // The capture's output URI must come from the app's FileProvider authority.
        assertEquals("com.briribex.android.podsnote.fileprovider", capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.authority)
        sheet(R.id.btn_sheet_uploadPhoto)
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Returns the picked photo as a gallery would, with the content URI as the result's data.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        waitUntil { File(profile.externalCacheDir, "me.png").exists() }

        profile.findViewById<View>(R.id.btn_profileInfo_save).performClick()
        waitUntil { profile.isFinishing }
        // An uploaded photo shows up as an /icons/custom/ path in the server's profile data.
        assertTrue(accounts.memberInfo("cat.j11@example.com")["profile_data"].toString().contains("/icons/custom/"))
    }

    @Test
    fun changeEmailThroughTheInputDialogSavesItOnTheServer() {
        signIn("dan.j12@example.com", "Dan")
        val (activity, screen) = openAccountScreen()

        HintDialogFragment().show(screen.parentFragmentManager) // as the account help opens it
        Screen.idle()
        // Each step opens a new dialog, so the latest one is looked up again after the looper has
        // run.
        ShadowDialog.getLatestDialog().findViewById<View>(com.briribex.cloud.R.id.btn_accHelp_changeEmail).performClick()
        Screen.idle()
        val input = ShadowDialog.getLatestDialog()
        input.findViewById<EditText>(com.briribex.cloud.R.id.et_accHelp_email).setText("daniel.j12@example.com")
        input.findViewById<View>(com.briribex.cloud.R.id.btn_accHelp_confirm).performClick()

        // The new address takes effect only after confirmation. The server records a confirm mail
        // to the new address, confirmEmail follows its link, and refreshMemberPrivateInfo reloads
        // the user so the screen shows the change.
        waitUntil { accounts.lastConfirmMailTo() == "daniel.j12@example.com" }
        assertTrue(accounts.confirmEmail("daniel.j12@example.com")) // the link in the mail
        user.refreshMemberPrivateInfo()
        waitUntil { Screen.texts(activity).contains("daniel.j12@example.com") }
    }

    @Test
    fun anEmailInUseIsNotReportedAsChanged() {
        accounts.createAccount("taken.j12@example.com", "secret1", "Tom")
        signIn("eve.j12@example.com", "Eve")
        // The view model comes straight from Koin, with no screen. Nothing consumes its events, so
        // observeForever collects every event the model sends.
        val model = GlobalContext.get().get<AccountInfoViewModel>()
        val events = mutableListOf<AccountInfoViewModel.Event>()
        model.getEventLiveData().observeForever { it?.let(events::add) }

        // This address already belongs to the account created at the start of the test.
        model.modifyUserEmail("taken.j12@example.com")
        waitUntil { events.any { it is AccountInfoViewModel.Event.OnModifyEmailFinish } }
        assertNotNull(events.find { it is AccountInfoViewModel.Event.OnModifyEmailResponseFail })
        assertTrue(events.none { it is AccountInfoViewModel.Event.OnModifyEmailResponseSuc })
    }
}
