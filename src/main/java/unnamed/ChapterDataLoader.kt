package unnamed

import com.zalnovik.learning.lxp.pathway.LxpPathwayDetailFragment

/**
 * Written from its one caller (LambdaSupplier's last kind, whose host.reload() it serves): the host is the built
 * screen with a plain reload(), the pathway detail, as its card lambda (PathwayCardContentLambda) calls it.
 */
class ChapterDataLoader(@JvmField val host: LxpPathwayDetailFragment)
