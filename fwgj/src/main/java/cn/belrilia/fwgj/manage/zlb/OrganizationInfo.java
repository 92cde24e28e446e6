/*
 * Serializable organization type; it declares no fields besides serialVersionUID.
 */
package cn.belrilia.fwgj.manage.zlb;

import lombok.Data;

import java.io.Serializable;

/**
 * 浙里办用户所属组织信息
 */
@Data
public class OrganizationInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
