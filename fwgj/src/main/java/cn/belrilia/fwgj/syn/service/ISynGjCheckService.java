package cn.belrilia.fwgj.syn.service;

import cn.belrilia.fwgj.entity.thirdGj.ThirdGjCheckItem;
import cn.belrilia.fwgj.syn.param.SynGjCheckAddParam;

public interface ISynGjCheckService {

    /**
     * 添加底账
     *
     * @param checkParam
     * @return java.lang.Long checkId
     */
    Long addCheckInfo(SynGjCheckAddParam checkParam);

    /**
     * 获取引用主表数据
     *
     * @param cid
     * @return
     */
    ThirdGjCheckItem getItemReferenceData(Long cid);

    /**
     * 更新引用主表数据
     *
     * @param reference
     */
    void updateReferenceData(ThirdGjCheckItem reference);
}
