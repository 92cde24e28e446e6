package cn.belrilia.fwgj;

import org.apache.dubbo.config.spring.context.annotation.EnableDubbo;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@EnableDubbo
public class FwgjApplication {

	public static void main(String[] args) {
		SpringApplication.run(FwgjApplication.class, args);
	}
}
