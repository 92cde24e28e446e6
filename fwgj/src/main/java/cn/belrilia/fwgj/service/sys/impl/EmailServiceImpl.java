/*
 * Sends a verification code as a plain-text email through Spring's JavaMailSenderImpl, with the
 * sender address and subject read from the mail.username and mail.mailsign properties. Because
 * sendVcodeEmail is @Async, when Spring async execution is enabled it returns before the mail is
 * sent, and a send failure does not reach the caller.
 */
package cn.belrilia.fwgj.service.sys.impl;

import cn.belrilia.fwgj.service.sys.IEmailService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class EmailServiceImpl implements IEmailService {
    @Autowired
    private JavaMailSenderImpl mailSender;
    @Value("${mail.username}")
    private String FROMUSER;
    @Value("${mail.mailsign}")
    private String SUBJECT;

    @Override
    @Async
    public void sendVcodeEmail(String toUser, String vCode) {

        SimpleMailMessage message = new SimpleMailMessage();
        message.setFrom(FROMUSER);
        message.setSubject(SUBJECT);
        message.setTo(toUser);
        // The code itself is the whole body text; no template or wrapping is added.
        message.setText(vCode);
        mailSender.send(message);
    }
}
