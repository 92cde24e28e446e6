-- Dictionary rows served by the stand-in services (areas, industries, sys params).
-- Idempotent: INSERT IGNORE with fixed ids. Statements end with a semicolon, and no
-- comment or string here contains one.

-- Areas: 1 province, 2 cities, 5 districts. id = 12-digit area code, top level parent 0.
INSERT IGNORE INTO sys_area (id, parent_id, name, fullname, level, province_id, province_name, city_id, city_name, area_id, area_name, street_id, street_name, sort) VALUES
  (330000000000, 0,            '浙江省', '浙江省',             1, 330000000000, '浙江省', NULL,         NULL,     NULL,         NULL,     NULL, NULL, 1),
  (330100000000, 330000000000, '杭州市', '浙江省杭州市',       2, 330000000000, '浙江省', 330100000000, '杭州市', NULL,         NULL,     NULL, NULL, 1),
  (330200000000, 330000000000, '宁波市', '浙江省宁波市',       2, 330000000000, '浙江省', 330200000000, '宁波市', NULL,         NULL,     NULL, NULL, 2),
  (330102000000, 330100000000, '上城区', '浙江省杭州市上城区', 3, 330000000000, '浙江省', 330100000000, '杭州市', 330102000000, '上城区', NULL, NULL, 1),
  (330105000000, 330100000000, '拱墅区', '浙江省杭州市拱墅区', 3, 330000000000, '浙江省', 330100000000, '杭州市', 330105000000, '拱墅区', NULL, NULL, 2),
  (330106000000, 330100000000, '西湖区', '浙江省杭州市西湖区', 3, 330000000000, '浙江省', 330100000000, '杭州市', 330106000000, '西湖区', NULL, NULL, 3),
  (330203000000, 330200000000, '海曙区', '浙江省宁波市海曙区', 3, 330000000000, '浙江省', 330200000000, '宁波市', 330203000000, '海曙区', NULL, NULL, 1),
  (330212000000, 330200000000, '鄞州区', '浙江省宁波市鄞州区', 3, 330000000000, '浙江省', 330200000000, '宁波市', 330212000000, '鄞州区', NULL, NULL, 2);

-- Industries: a 2-level tree under the top-level parent 2478 (CommonManage default pid).
INSERT IGNORE INTO sys_industry (id, pid, code, pcode, name, level, is_leaf, harm_level, industry_type, sort) VALUES
  (2479, 2478, 'C',   NULL, '制造业',                     1, 0, NULL, 1, 1),
  (2480, 2479, 'C13', 'C',  '农副食品加工业',             2, 1, 1,    1, 1),
  (2481, 2479, 'C26', 'C',  '化学原料和化学制品制造业',   2, 1, 2,    1, 2),
  (2482, 2478, 'F',   NULL, '批发和零售业',               1, 0, NULL, 1, 2),
  (2483, 2482, 'F51', 'F',  '批发业',                     2, 1, 1,    1, 1),
  (2484, 2482, 'F52', 'F',  '零售业',                     2, 1, 1,    1, 2);

-- Sys params, type registration_type (CommonManage.getEconomyList keeps the rows that have
-- a parent). ids equal the codes, so company.register_type matches either column.
INSERT IGNORE INTO sys_param (id, param_type, param_code, param_value, parent_id, sort) VALUES
  (100, 'registration_type', '100', '内资企业',         NULL, 1),
  (110, 'registration_type', '110', '国有企业',         100,  1),
  (150, 'registration_type', '150', '有限责任公司',     100,  2),
  (170, 'registration_type', '170', '私营企业',         100,  3),
  (300, 'registration_type', '300', '外商投资企业',     NULL, 2),
  (310, 'registration_type', '310', '中外合资经营企业', 300,  1);
