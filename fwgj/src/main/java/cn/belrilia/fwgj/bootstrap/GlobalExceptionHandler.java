/*
 * Turns exceptions thrown by controllers into a failed ResponseData that carries a message, so the
 * client gets a result body and not an error page. Spring chooses the handler whose exception type
 * matches most closely. So business and validation errors reach their own handlers, and the
 * RuntimeException handler only takes what no other handler matches.
 */
package cn.belrilia.fwgj.bootstrap;

import cn.belrilia.framework.core.domain.ResponseData;
import jakarta.validation.ConstraintViolation;
import jakarta.validation.ConstraintViolationException;
import javax.cn.smarthse.modules.health.exception.HealthException;
import javax.smarthse.framework.exception.ServiceException;
import lombok.extern.slf4j.Slf4j;
import org.springframework.validation.BindException;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MissingServletRequestParameterException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import java.util.stream.Collectors;

/**
 * 业务异常与参数校验失败以 ResponseData 失败结果返回
 */
@Slf4j
@RestControllerAdvice
public class GlobalExceptionHandler {

    @ExceptionHandler({ServiceException.class, HealthException.class})
    public ResponseData<Object> handleServiceException(RuntimeException e) {
        // This is logged at warn and without a stack trace, because these are expected failures.
        log.warn("业务异常: {}", e.getMessage());
        return ResponseData.fail(e.getMessage());
    }

    /**
     * @Validated 的请求体、表单参数校验失败(MethodArgumentNotValidException 是 BindException 的子类)
     */
    @ExceptionHandler(BindException.class)
    public ResponseData<Object> handleBindException(BindException e) {
        // Joins the default messages of every field error with ';', so two failing fields give
        // "msgA;msgB". Object-level (global) errors are not included.
        return ResponseData.fail(e.getBindingResult().getFieldErrors().stream()
                .map(FieldError::getDefaultMessage).collect(Collectors.joining(";")));
    }

    /**
     * 方法参数(@NotNull、@NotBlank 等)校验失败
     */
    @ExceptionHandler(ConstraintViolationException.class)
    public ResponseData<Object> handleConstraintViolation(ConstraintViolationException e) {
        // Violations come from a Set, so when several constraints fail the order of the joined
        // messages is not fixed.
        return ResponseData.fail(e.getConstraintViolations().stream()
                .map(ConstraintViolation::getMessage).collect(Collectors.joining(";")));
    }

    /**
     * 其他运行时异常(如"已完成的服务检查无法删除！")同样以失败结果返回其消息
     */
    @ExceptionHandler(RuntimeException.class)
    public ResponseData<Object> handleRuntimeException(RuntimeException e) {
        // This is logged at error with the full stack trace, unlike the business handler, because
        // these failures are unexpected.
        log.error("请求处理异常", e);
        // The raw exception message goes to the client; it can be null for exceptions built
        // without one.
        return ResponseData.fail(e.getMessage());
    }

    @ExceptionHandler(MissingServletRequestParameterException.class)
    public ResponseData<Object> handleMissingParameter(MissingServletRequestParameterException e) {
        // Spring's message names the required request parameter that was missing.
        return ResponseData.fail(e.getMessage());
    }
}
