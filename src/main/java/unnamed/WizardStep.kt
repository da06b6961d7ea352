/*
 * Steps of a wizard, each carrying an Int type from 1 to 4.
 */
package unnamed

enum class WizardStep(val type:Int){
   STEP_1(1),
   STEP_2(2),
   STEP_3(3),
   STEP_REVIEW(4),
  }
