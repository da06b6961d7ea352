/*
 * Fills a row of four avatar slots with check-in participants and hides the whole row when there
 * are none. Every slot is hidden first, and then only the slots that are needed are shown. Each
 * shown slot gets an initials drawable immediately, with an optional remote picture loaded over it
 * through the image loader. When there are four or more participants, the first slot holds a count
 * badge instead of an avatar.
 */
package unnamed

import android.widget.ImageView
import com.zalnovik.learning.R
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.checkIns.CheckInsUserModel
import io.objectbox.relation.ToMany

fun bindSharedUsers(
    sharedUserListBinding: IconBinding,
    participantList: ToMany<CheckInsUserModel>,
    glide: ImageLoader,
    user: User
) {
    if (participantList.isNotEmpty()) {
        sharedUserListBinding.root.show()

        val userTitleIcon1 = sharedUserListBinding.sharedUser1
        val userTitleIcon2 = sharedUserListBinding.sharedUser2
        val userTitleIcon3 = sharedUserListBinding.sharedUser3
        val userTitleIcon4 = sharedUserListBinding.sharedUser4

        // Resetting every slot first means no slot stays visible from an earlier binding when the
        // list has shrunk.
        userTitleIcon1.hide()
        userTitleIcon2.hide()
        userTitleIcon3.hide()
        userTitleIcon4.hide()

        // With 6 participants, the badge shows 3 (6 - 3) and the avatars come from indices 1 to 3.
        // Index 0 and any index above 3 get no slot.
        if (participantList.size >= 4) {
            // trim participant list to 3
            userTitleIcon1.show()
            // When resources are unavailable, the tablet sizing falls back to the phone value.
            val isTablet = userTitleIcon1.resources?.getBoolean(R.bool.isTablet) ?: false
            userTitleIcon1.setImageDrawable(
                userTitleIcon1.context?.let {
                    AvatarDrawables.createCountBadge(
                        participantList.size - 3, it,
                        isTablet
                    )
                }
            )
            participantList.forEachIndexed { index, it ->
                when (index) {
                    1 -> {
                        userTitleIcon2.show()
                        loadParticipantAvatar(
                            it, userTitleIcon2, glide, user
                        )
                    }
                    2 -> {
                        userTitleIcon3.show()
                        loadParticipantAvatar(
                            it,  userTitleIcon3,  glide, user
                        )
                    }
                    3 -> {
                        userTitleIcon4.show()
                        loadParticipantAvatar(
                            it, userTitleIcon4, glide, user
                        )
                    }
                }
            }
        } else {
            // set participant list to view
            participantList.forEachIndexed { index, it ->
                when (index) {
                    0 -> {
                        userTitleIcon1.show()
                        loadParticipantAvatar(
                            it, userTitleIcon1, glide, user
                        )
                    }
                    1 -> {
                        userTitleIcon2.show()
                        loadParticipantAvatar(
                            it, userTitleIcon2, glide, user
                        )
                    }
                    2 -> {
                        userTitleIcon3.show()
                        loadParticipantAvatar(
                            it,  userTitleIcon3, glide, user
                        )
                    }
                    3 -> {
                        userTitleIcon4.show()
                        loadParticipantAvatar(
                            it, userTitleIcon4, glide, user
                        )
                    }
                }
            }
        }

    } else {
        sharedUserListBinding.root.hide()
    }
}

fun loadParticipantAvatar(
    participant: CheckInsUserModel,
    userTitleIcon: ImageView,
    glide: ImageLoader,
    user: User
) {
    // The initials avatar is drawn before any network load, so the slot shows something even when
    // no picture is fetched or the load fails.
    val isTablet = userTitleIcon.resources?.getBoolean(R.bool.isTablet) ?: false
    // Missing names become empty strings so the initials drawable always receives non-null text.
    val firstNameInitial = participant.firstName ?: ""
    val lastNameInitial = participant.lastName ?: ""
    userTitleIcon.setImageDrawable(
        AvatarDrawables.createInitialsAvatar(
            firstNameInitial, lastNameInitial, isTablet
        )
    )

    val imageUrl = participant.pictureUrl

    // A remote load is attempted only when the participant has a picture URL and it resolves
    // against the user's portal.
    if (imageUrl != null) {
        val resolveUrl = PictureUrlUtils.buildPictureUrl(
            pictureUrl = imageUrl,
            portalUrl = user.portal
        )

        if (resolveUrl != null) {
            // The chain is null-safe, so if the loader returns no request, the initials drawable
            // stays in place. The image is requested at 300x300 and circle-cropped, with the
            // initials used for both placeholder and error.
            glide.loadDrawable(userTitleIcon.context, resolveUrl)
                ?.asBitmap()
                ?.dontAnimate()
                ?.placeholder(
                    AvatarDrawables.createInitialsAvatar(
                        firstNameInitial,
                        lastNameInitial,
                        isTablet
                    )
                )
                ?.error(
                    AvatarDrawables.createInitialsAvatar(
                        firstNameInitial,
                        lastNameInitial,
                        isTablet
                    )
                )
                ?.override(300, 300)
                ?.transform(CircleCropTransform.DEFAULT)
                ?.into(userTitleIcon)
        }
    }
}
