/*
 * Lists the two data regions, US and EU, as enum constants.
 */
package unnamed

enum class DataRegion {
    US,
    EU
}
