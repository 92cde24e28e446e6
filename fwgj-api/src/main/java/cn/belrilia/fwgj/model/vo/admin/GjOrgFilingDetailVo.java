/*
 * Serializable Lombok bean (getters, setters, equals and toString generated by @Data) holding what
 * an organisation's filing review shows: its id, name, address, credit code, legal and contact
 * persons with phones, the three document fields as strings, and the list of gj users linked to
 * it.
 */
package cn.belrilia.fwgj.model.vo.admin;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 服务机构备案（档案包）审核详情
 */
@Data
public class GjOrgFilingDetailVo implements Serializable {
    /**
     * Java serialization checks this value when reading an instance back, so changing it makes
     * instances serialized before the change unreadable.
     */
    private static final long serialVersionUID = -1L;

    /**
     * 这个id指的是机构Id
     */
    private Long id;

    /**
     * 机构名称
     */
    private String orgName;
    /**
     * 机构所在地址
     */
    private String address;

    /**
     * 管家报名申请表
     */
    private String applyFile;

    /**
     * 安全承诺书
     */
    private String commitmentFile;

    /**
     * 营业执照
     */
    private String busLicenseFile;

    /**
     * 统一信用代码
     */
    private String creditCode;

    /**
     * 法人
     */
    private String legalPerson;

    /**
     * 法人电话
     */
    private String legalPersonPhone;

    /**
     * 联系人
     */
    private String contactPerson;

    /**
     * 联系人电话
     */
    private String contactPersonPhone;

    /**
     * 管家关联的用户
     */
    private List<OrgGjUserSubVo> thirdGjUsers;

}
