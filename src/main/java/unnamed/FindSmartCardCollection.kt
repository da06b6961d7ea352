/*
 * Finds the first stored smart card collection for a portal user whose type matches the given
 * type, or null if none matches.
 */
package unnamed

import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollectionType
import com.zalnovik.learning.models.lxp.detailviewmodel.smartCard.SmartCardCollection_

/**
 * The type id is widened to Long for the comparison, and use closes the built query even if
 * findFirst throws.
 */
suspend fun findSmartCardCollection(store: SmartCardRepositoryImpl, portalUserId: String, collectionType: SmartCardCollectionType) = store.smartCardCollectionBox.query(SmartCardCollection_.portalUserKey.equal(portalUserId)).and().equal(SmartCardCollection_.type, collectionType.typeId.toLong()).build().use { it.findFirst() }
