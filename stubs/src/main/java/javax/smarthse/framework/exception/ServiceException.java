// Stand-in for the maker's in-house exception classes: only the members this project calls.
package javax.smarthse.framework.exception;

import lombok.Getter;

/**
 * 业务异常; code is the response state to answer with, null when not given.
 */
@Getter
public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Integer code;

    public ServiceException(String message) {
        super(message);
        this.code = null;
    }

    public ServiceException(int code, String message) {
        super(message);
        this.code = code;
    }
}
