// Stand-in for the maker's in-house framework library: only the members this project calls.
package cn.belrilia.framework.core.domain;

import java.io.Serializable;

import lombok.Data;

/**
 * 接口响应: state, message, result.
 */
@Data
public class ResponseData<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private int state = ResponseStateEnum.success.getValue();

    private String message = ResponseStateEnum.success.getName();

    private T result;

    public ResponseData() {
    }

    public ResponseData(T result) {
        this.result = result;
    }

    public ResponseData(String message, T result) {
        this.message = message;
        this.result = result;
    }

    public ResponseData(int state) {
        this.state = state;
        this.message = null;
    }

    public ResponseData(int state, String message) {
        this.state = state;
        this.message = message;
    }

    public static <T> ResponseData<T> success() {
        return new ResponseData<>();
    }

    public static <T> ResponseData<T> success(T result) {
        return new ResponseData<>(result);
    }

    public static <T> ResponseData<T> success(String message, T result) {
        return new ResponseData<>(message, result);
    }

    public static <T> ResponseData<T> fail(String message) {
        return new ResponseData<>(ResponseStateEnum.fail.getValue(), message);
    }
}
