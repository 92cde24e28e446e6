// Stand-in for the in-house big-data logging SDK: only the members this project calls.
package com.sx.log.util;

import com.sx.log.enums.UserRoleEnum;

import lombok.extern.slf4j.Slf4j;

/**
 * Big-data portal action log; here written to the application log.
 */
@Slf4j
public class LogUtils {

    private LogUtils() {
    }

    public static void login(String userId, UserRoleEnum role, String areaCode) {
        log.info("big-data log: login userId={} role={} areaCode={}", userId, role, areaCode);
    }

    public static void workStart(String userId, UserRoleEnum role, String areaCode, String actionId) {
        log.info("big-data log: work start userId={} role={} areaCode={} actionId={}", userId, role, areaCode, actionId);
    }

    public static void workEnd(String userId, UserRoleEnum role, String areaCode, String actionId) {
        log.info("big-data log: work end userId={} role={} areaCode={} actionId={}", userId, role, areaCode, actionId);
    }
}
