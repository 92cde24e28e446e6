// Stand-in for the maker's in-house exception classes: only the members this project calls.
package javax.cn.smarthse.modules.health.exception;

/**
 * 业务异常
 */
public class HealthException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public HealthException(String message) {
        super(message);
    }
}
