/*
 * Routes an Activity or Service to the dependency injector that its Application supplies, and
 * pulls the fields out of an observation history model. Both single-argument inject overloads
 * check that the Application implements InjectorProvider and then hand off to the two-argument
 * inject, which asks the provider for its android injector and injects the target. A missing
 * provider throws RuntimeException, and a null injector throws NullPointerException.
 */
package unnamed

import android.app.Activity
import android.app.Service
import com.zalnovik.learning.models.observationChecklist.ObservationHistoryApiModel

object InjectionHelper {
    /**
     * Yields null when data is empty or its first entry has null items; otherwise it yields the
     * fields of each item in that first entry, in order.
     */
    fun extractObservationFields(observationHistoryApiModel: ObservationHistoryApiModel) =
        observationHistoryApiModel.data.getOrNull(0)?.items?.map { it.fields }

    fun inject(activity: Activity) {
        val application = activity.application
        if (application is InjectorProvider) {
            inject(activity, application)
        } else {
            // The message names both the Application's class and the interface it is missing.
            throw RuntimeException(application.javaClass.canonicalName + " does not implement " + InjectorProvider::class.java.canonicalName)
        }
    }

    fun inject(service: Service) {
        val application = service.application
        if (application is InjectorProvider) {
            inject(service, application)
        } else {
            throw RuntimeException(application.javaClass.canonicalName + " does not implement " + InjectorProvider::class.java.canonicalName)
        }
    }

    fun inject(target: Any?, injectorProvider: InjectorProvider) {
        val androidInjector = injectorProvider.androidInjector()
        if (androidInjector == null) {
            // The message template must hold exactly one placeholder
            val template = "%s.androidInjector() returned null"
            // The template is a constant with one %s, so neither check throws and the message only
            // gains the provider's class name.
            if (!template.contains("%s")) {
                throw IllegalArgumentException("errorMessageTemplate has no format specifiers")
            }
            if (template.indexOf("%s") != template.lastIndexOf("%s")) {
                throw IllegalArgumentException("errorMessageTemplate has more than one format specifier")
            }
            // A null canonicalName, as for an anonymous class, ends up as the text "null" in the
            // message.
            throw NullPointerException(template.replace("%s", "${injectorProvider.javaClass.canonicalName}"))
        }
        androidInjector.inject(target)
    }
}
