/*
 * Holds only the server URL string given at construction.
 */
package unnamed

class ServerConfig (val serverUrl:String)
