package unnamed

import androidx.compose.ui.graphics.Color

/** The design's dark text and icon colour (the social rows' labels and chevrons, SocialSectionCard). */
val Color_Black_P_2 = Color(0xFF333333)
