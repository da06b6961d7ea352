/*
 * Copies a channel detail response into a ChannelItemUiModel field by field; a null receiver
 * yields null.
 */
package com.zalnovik.learning.models.lxp.channel

import com.zalnovik.learning.models.lxp.ChannelItemUiModel

fun ChannelDetailApiModel?.toChannelItemUiModel(): ChannelItemUiModel? = this?.run {
	ChannelItemUiModel(
		allowFollow = allowFollow,
		bannerImageUrls = ChannelItemUiModel.BannerImageUrls(
			largeUrl = bannerImageUrls?.largeUrl
		),
		description = description,
		followersCount = followersCount,
		id = id,
		isFollowing = isFollowing,
		isPrivate = isPrivate,
		label = label,
		profileImageUrl = profileImageUrl,
		slug = slug
	)
}
