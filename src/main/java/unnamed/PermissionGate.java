/*
 * Validates a gate rule. It passes when the rule exists and has a name, version and conditions,
 * and it either has no target or has a target that has a scope and is enabled. Every failing path
 * calls close on the shared logger before returning false.
 */
package unnamed;

public final class PermissionGate extends Validator {
    public static final Logger4 logger = Logger4.getInstance();
    public final GateRule rule;

    public PermissionGate(GateRule rule) {
        this.rule = rule;
    }

    @Override
    public final boolean isValid() {
        Logger4 log = logger;
        GateRule rule = this.rule;
        if (rule == null) {
            log.close();
        } else if (!rule.hasName()) {
            log.close();
        } else if (!rule.hasVersion()) {
            log.close();
        } else if (!rule.hasConditions()) {
            log.close();
        } else {
            // A missing target is accepted outright, because the target checks apply only when a
            // target is present.
            if (!rule.hasTarget()) {
                return true;
            }
            if (!rule.getTarget().hasScope()) {
                log.close();
            } else {
                if (rule.getTarget().isEnabled()) {
                    return true;
                }
                log.close();
            }
        }
        log.close();
        return false;
    }
}
