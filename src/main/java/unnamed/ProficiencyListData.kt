/*
 * Holds an Int level with its SkillGQL list; equality compares both.
 */
package unnamed

import com.zalnovik.learning.models.skills.SkillGQL

data class ProficiencyListData(
  val level: Int,
  val skills: List<SkillGQL>
)
