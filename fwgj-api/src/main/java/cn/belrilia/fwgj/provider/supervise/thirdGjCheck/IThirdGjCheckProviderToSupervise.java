package cn.belrilia.fwgj.provider.supervise.thirdGjCheck;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjOrgCustomer;

import java.util.List;

public interface IThirdGjCheckProviderToSupervise {

	/**
	 * Both methods work on batches: customers here, customer ids below.
	 */
	void addAutoCreateCheck(List<ThirdGjOrgCustomer> customers);

	void handleRemainingCheck(List<Long> customerIds);
}
