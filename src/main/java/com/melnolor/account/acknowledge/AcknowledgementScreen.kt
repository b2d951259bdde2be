/*
 * Renders an acknowledgements screen in Jetpack Compose: a card for the app's own version,
 * followed by one card per third-party library. AcknowledgementScreen puts AcknowledgementContent
 * inside a scaffold, and AcknowledgementContent passes straight through to LibraryLicenseList.
 * That list builds every card with LibraryLicenseItem, feeding it each library's name, joined
 * developer names, first license and artifact version. Tapping a library card sends that license's
 * content and URL to the callback the caller supplies, while tapping the version card copies the
 * version text and shows a toast.
 */
package com.melnolor.account.acknowledge

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.mikepenz.aboutlibraries.entity.Developer
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * This is the default tag for every card. The version card passes its own tag instead, so tests
 * that look up this tag match library cards and not the version row.
 */
const val TEST_ACKNOWLEDGEMENT_LICENSE_ITEM = "ACKNOWLEDGEMENT_LICENSE_ITEM"

@Composable
fun AcknowledgementScreen(
    showLicenseInformation: (String?, String?) -> Unit,
    libraries: List<Library>
) {
    // The top bar slot gets an empty lambda, so this screen puts nothing in it.
    PaddingConsumingScaffold(topBar = { }) {
        AcknowledgementContent(showLicenseInformation, libraries)
    }
}

@Composable
fun AcknowledgementContent(
    onItemClicked: (licenseContent: String?, licenseUrl: String?) -> Unit,
    libraries: List<Library>
) {
    LibraryLicenseList(onItemClicked, libraries)
}

@Composable
fun LibraryLicenseList(
    onItemClicked: (licenseContent: String?, licenseUrl: String?) -> Unit,
    libraries: List<Library>
) {
    // The list fills the available space with the theme background. It has 4dp horizontal and 8dp
    // vertical padding around the content and an 8dp gap between cards.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The version card is added as a single item before the library items, so it is always
        // first and still appears when the library list is empty.
        item {
            VersionNameText()
        }

        // Only the first license the set yields is shown. A missing developer list, license or
        // version becomes an empty string, which hides the developer line. The license content and
        // URL stay null when there is no license. For example, developers [A, B] with licenses
        // {Apache-2.0} give the developer "A, B" and the chip "Apache-2.0".
        items(items = libraries) { library ->
            val license = library.licenses.firstOrNull()

            LibraryLicenseItem(
                onItemClicked = onItemClicked,
                name = library.name,
                developer = getDeveloperNames(library.developers) ?: "",
                license = license?.name ?: "",
                version = library.artifactVersion ?: "",
                licenseContent = license?.licenseContent,
                licenseUrl = license?.url
            )
        }
    }
}

@Composable
internal fun LazyItemScope.VersionNameText() {
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // The version string comes from a resource template filled with fixed arguments rather than
    // values read at runtime.
    val versionNameText = stringResource(R.string.app_version, "3.9.2", 480)

    // The click handler ignores the two arguments it is given. It copies the formatted version
    // text to the clipboard and shows a short toast.
    LibraryLicenseItem(
        onItemClicked = { licenseContent, licenseUrl ->
            clipboardManager.setText(AnnotatedString(versionNameText))
            Toast.makeText(context, R.string.app_version_copied, Toast.LENGTH_SHORT).show()
        },
        name = stringResource(R.string.app_name),
        developer = "Example Development Group",
        license = "",
        version = versionNameText,
        licenseContent = null,
        licenseUrl = null,
        testTag = ""
    )
}

@Composable
fun LibraryLicenseItem(
    onItemClicked: (licenseContent: String?, licenseUrl: String?) -> Unit,
    name: String,
    developer: String,
    license: String,
    version: String,
    licenseContent: String?,
    licenseUrl: String?,
    testTag: String = TEST_ACKNOWLEDGEMENT_LICENSE_ITEM
) {
    // clip comes before background and clickable, so the 8dp rounded shape bounds both the surface
    // fill and the click ripple.
    Box(
        modifier = Modifier
            .testTag(testTag)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surface)
            .clickable { onItemClicked(licenseContent, licenseUrl) }) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 4.dp)
        ) {
            // weight(1f) gives this column whatever width is left after the version text, so the
            // version stays pinned to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    modifier = Modifier.padding(vertical = 4.dp),
                    text = name,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )

                // A blank developer string, such as from a library with no developers, leaves out
                // this line entirely instead of drawing an empty text.
                if (developer.isNotBlank()) {
                    Text(
                        modifier = Modifier.padding(bottom = 4.dp),
                        text = developer,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }

                // The chip is drawn whether or not the license string is empty.
                LibraryLicenseItemChip(license)
            }

            Text(
                modifier = Modifier.padding(vertical = 4.dp),
                text = version,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

@Composable
fun LibraryLicenseItemChip(
    license: String
) {
    // padding is applied before background, so the 4dp vertical gap sits outside the coloured
    // rounded shape. The text's own 4dp padding sits inside it.
    Box(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .background(MaterialTheme.colorScheme.secondary, RoundedCornerShape(8.dp))
    ) {
        Text(
            modifier = Modifier.padding(4.dp),
            text = license,
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSecondary
        )
    }
}

/**
 * reduce throws on an empty list, so the emptiness check returns null first, and callers fall back
 * to an empty string. Names are joined with ", ": ["A", "B", "C"] gives "A, B, C", and a single
 * name stays as it is.
 */
private fun getDeveloperNames(developerList: List<Developer>) = if (developerList.isNotEmpty()) {
    developerList.map { it.name }.reduce { acc, s -> "$acc, $s" }
} else {
    null
}

/**
 * Previews
 */

@Composable
@Preview
private fun LibraryLicenseItemPreview() {
    // AppTheme supplies the MaterialTheme colours and typography that the card reads.
    AppTheme {
        LibraryLicenseItem(
            onItemClicked = { licenseContent, licenseUrl -> },
            name = "FakeComposable",
            developer = "Oracle Fusion Team",
            license = "MIT",
            version = "2.0.30",
            licenseContent = null,
            licenseUrl = null
        )
    }
}

@Composable
@Preview
private fun AcknowledgementContentPreview() {
    AppTheme {
        // Because this goes through LibraryLicenseList, the preview shows the version card first,
        // then one card with the developer "Alex Sample", the chip "Apache-2.0" and the version
        // "0.99.99".
        AcknowledgementContent(
            onItemClicked = { licenseContent, licenseUrl -> },
            listOf(
                Library(
                    uniqueId = "android-open-source-libraries",
                    artifactVersion = "0.99.99",
                    name = "Android Open Source Libraries",
                    description = """
                            Libraries you use in your application most of the time don't come with exported and published
                            licenses, to credit the authors from the library. But you should give the authors credit and
                            prove, that you know the authors, and what they maintain.
                    
                            Therefore this library helps you to collect all open source libraries, json files and
                            ressources, used in your application, register htem and open source licenses within your
                            application for your users".
                        """.trimIndent(),
                    website = "https://blog.example/open-source-libraries-licenses-in-your-android-application",
                    developers = persistentListOf(
                        Developer("Alex Sample", "https://alexsample.example")
                    ),
                    organization = null,
                    scm = null,
                    licenses = persistentSetOf(
                        License("Apache-2.0", "http://www.apache.org/licenses/LICENSE-2.0.html", hash = "Apache-2.0")
                    )
                )
            ),
        )
    }
}
