/*
 * Declares sending one verification code by email to one address.
 */
package cn.belrilia.fwgj.service.sys;

/**
 * 邮件发送
 */
public interface IEmailService {

    void sendVcodeEmail(String toEmail, String vCode);
}
