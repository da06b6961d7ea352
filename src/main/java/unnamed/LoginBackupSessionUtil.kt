package unnamed

/**
 * The e-signature's backup-session helper as [LoginDependencies] groups it. Written from that caller: nothing in the
 * build calls a member of it yet (the e-signature's sign-in, O11, comes in with its screens).
 */
class LoginBackupSessionUtil
