package com.melnolor.contactsupport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import backend.BackendServer
import backend.SupportEndpoints
import com.filestack.Client
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melnolor.MainActivity
import com.melnolor.R
import com.melnolor.Screens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.io.FilterInputStream

/** Z1–Z5: the help centre of an item of a placed order, reached from the purchase history, and the tickets it sends. */
@RunWith(AndroidJUnit4::class)
class ContactSupportTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Screens.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    private lateinit var activity: MainActivity
    private val root get() = activity.window.decorView
    private val texts get() = Screens.visibleTexts(root)

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true)
        Screens.composeFramesForThisTest()
        BackendServer.stop()
        Screens.startBackend()
    }

    @After
    fun tearDown() {
        Screens.stopApp()
    }

    private fun waitFor(text: String) {
        Screens.idleUntil { texts.contains(text) }
        assertTrue("$text not in $texts", texts.contains(text))
    }

    private fun tap(text: String) {
        waitFor(text)
        assertTrue("$text not tappable", Screens.tap(root, text))
    }

    /** Alice opens Purchase history from the account tab and asks for help with the item of her newest order (M1000004, not yet dispatched). */
    private fun openHelpCentre() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        Screens.signIn("alice@example.com")
        activity = controller.setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.accountFragment
        tap("Purchase history")
        tap("Get help with this item")
    }

    @Test
    fun helpCentreShowsTopicsTheirQuestionsAndAQuestionsAnswers() {
        openHelpCentre()
        // Z1: the entry's two topics, as the stand-in names them.
        waitFor("My order hasn't arrived yet")
        assertTrue(texts.toString(), texts.contains("I've received my order"))
        // Z2: a topic's questions.
        tap("My order hasn't arrived yet")
        waitFor("Where is my order?")
        assertTrue(texts.toString(), texts.containsAll(listOf("I want to change my delivery address", "I want to cancel my order")))
        // Z3: a question's suggested answers; an answer opens its article.
        tap("Where is my order?")
        waitFor("How do I track my order?")
        assertTrue(texts.toString(), texts.contains("When will my order be dispatched?"))
        tap("When will my order be dispatched?")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://help.shop.example/articles/dispatch-times", opened.dataString)
    }

    /** A topic list that lacks the after-delivery topic shows the entry's error state, not the loader for ever. */
    @Test
    fun aTopicListWithoutOneTopicShowsTheErrorState() {
        SupportEndpoints.dropTopic("after_delivery")
        openHelpCentre()
        waitFor("Something went wrong. Please try again.")
        assertTrue(texts.toString(), !texts.contains("My order hasn't arrived yet"))
    }

    /** Opens the ticket form of the "Where is my order?" question. */
    private fun openTicketForm() {
        openHelpCentre()
        tap("My order hasn't arrived yet")
        tap("Where is my order?")
        tap("Contact us")
        waitFor("Add attachment")
    }

    @Test
    fun submitsATicketWithAnAttachmentAndShowsTheTicketSent() {
        openTicketForm()
        // Z4: the attachment comes back from the picker the form starts.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        tap("Add attachment")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Images and videos: each pattern its own entry of EXTRA_MIME_TYPES, under a type that covers both.
        assertEquals("*/*", picker.intent.type)
        assertArrayEquals(arrayOf("image/*", "video/*"), picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        val photo = File(activity.cacheDir, "delivery-note.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        // The picked file is copied off the main thread: its stream notes the thread that reads it.
        var readOn: Thread? = null
        shadowOf(activity.contentResolver).registerInputStream(Uri.fromFile(photo), object : FilterInputStream(photo.inputStream()) {
            override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, len).also { readOn = Thread.currentThread() }
        })
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("delivery-note.jpg")
        assertTrue("copied on $readOn", readOn != null && readOn != Looper.getMainLooper().thread)
        activity.findViewById<EditText>(R.id.et_message).setText("It was due last week and tracking shows nothing yet.")
        tap("Submit")

        // Z5: the ticket-sent screen with the stand-in's ticket number.
        Screens.idleUntil { SupportEndpoints.tickets().isNotEmpty() && activity.findViewById<TextView>(R.id.tv_success_text) != null }
        val ticket = SupportEndpoints.tickets().single()
        assertEquals(listOf("M1000004", "alice@example.com", "where_is_my_order", "Where is my order?", "It was due last week and tracking shows nothing yet."),
            listOf(ticket["order"], ticket["customer"], ticket["type"], ticket["question"], ticket["message"]))
        val file = (ticket["attachments"] as List<*>).single() as Map<*, *>
        assertEquals("delivery-note.jpg", file["fileName"])
        assertArrayEquals(photo.readBytes(), Client.stored[(file["url"] as String).substringAfterLast('/')])
        val sent = activity.findViewById<TextView>(R.id.tv_success_text).text.toString()
        assertTrue(sent, sent.contains("#${ticket["id"]}") && sent.contains("alice@example.com"))
    }

    @Test
    fun anEmptyMessageIsRefusedAndNothingIsSent() {
        openTicketForm()
        tap("Submit")
        waitFor("Please tell us how we can help.")
        assertTrue(SupportEndpoints.tickets().isEmpty())
        assertTrue(texts.toString(), texts.contains("Add attachment"))
    }
}
