/*
 * Models the signed-in user and builds it from a login JSON object. buildData reads the top-level
 * sessionKey and copies fields from the _user object. It turns each _auth entry into a UserAuthVO,
 * fills a StaffInfoVO from _staff, and parses the _org entries into OrgVO with Gson. It then
 * resolves _ssoOrg into a BindOrgVO by finding the OrgVO whose id equals its org id. That last
 * step reads the parsed _org list, so it has to run after _org is filled.
 */
package com.galbevel.guide.model.vo;

import com.galbevel.guide.model.BindOrgVO;
import com.galbevel.guide.model.StaffInfoVO;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @descriptio 用户信息
 */

public class UserVO {

    /**
     * Filled from _user.id with optLong, so a missing id becomes 0, not null.
     */
    private Long id;
    //    sessionId
    private String sessionKey;
    /**
     * buildData never sets this, so it stays 0 unless its setter is called.
     */
    private int isAudioBroadcast;

    /**
     * _user
     */
    private String nickname;

    private String username;//	用户名
    private String phoneNumber;//	手机号
    private Integer cityId;//	城市id
    private Integer provinceId;//	省id
    private String email;//	邮箱


    private String userImg;//	用户头像
    private String userSource;
    private String sex;//	"1:男，2:女"
    private String name;

    /**
     * _auth
     */
    private List<UserAuthVO> auths;//	授权


    /**
     * _org
     */
    private List<OrgVO> _org;//	组织结构


    /**
     * _ssoOrg
     */
    private BindOrgVO _ssoOrg;//	绑定的组织结构


    /**
     * _staff
     */
    private StaffInfoVO _staff;

    private String bindShopNo;//	和该账号绑定的商铺
    private String bindDealerCode;//	和该账号绑定的经销商
    private String bindSbuCode;//	和该账号绑定的品牌

    /**
     * Taken from _staff.id, and left null when _staff is missing or is not a JSON object.
     */
    private Long staffId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserSource() {
        return userSource;
    }

    public void setUserSource(String userSource) {
        this.userSource = userSource;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBindShopNo() {
        return bindShopNo;
    }

    public void setBindShopNo(String bindShopNo) {
        this.bindShopNo = bindShopNo;
    }

    public String getBindDealerCode() {
        return bindDealerCode;
    }

    public void setBindDealerCode(String bindDealerCode) {
        this.bindDealerCode = bindDealerCode;
    }

    public String getBindSbuCode() {
        return bindSbuCode;
    }

    public void setBindSbuCode(String bindSbuCode) {
        this.bindSbuCode = bindSbuCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getStaffId() {
        return staffId;
    }

    public void setStaffId(Long staffId) {
        this.staffId = staffId;
    }

    public List<UserAuthVO> getAuths() {
        return auths;
    }

    public void setAuths(List<UserAuthVO> auths) {
        this.auths = auths;
    }

    public List<OrgVO> get_org() {
        return _org;
    }

    public void set_org(List<OrgVO> _org) {
        this._org = _org;
    }

    public BindOrgVO get_ssoOrg() {
        return _ssoOrg;
    }

    public void set_ssoOrg(BindOrgVO _ssoOrg) {
        this._ssoOrg = _ssoOrg;
    }

    public StaffInfoVO get_staff() {
        return _staff;
    }

    public void set_staff(StaffInfoVO _staff) {
        this._staff = _staff;
    }

    public int getIsAudioBroadcast() {
        return isAudioBroadcast;
    }

    public void setIsAudioBroadcast(int isAudioBroadcast) {
        this.isAudioBroadcast = isAudioBroadcast;
    }

    public static UserVO buildData(JSONObject object) {
        UserVO userVO = new UserVO();
        // optString gives an empty string for a missing key, so sessionKey is not null after
        // buildData.
        userVO.setSessionKey(object.optString("sessionKey"));

        //	UserInfo
        userVO.setId(object.optJSONObject("_user").optLong("id"));
        // The input must contain a _user object: optJSONObject returns null otherwise, and the
        // chained calls would fail. Missing keys inside it give "" for strings and 0 for numbers.
        userVO.setBindShopNo(object.optJSONObject("_user").optString("bindShopNo"));
        userVO.setBindDealerCode(object.optJSONObject("_user").optString("bindDealerCode"));
        userVO.setBindSbuCode(object.optJSONObject("_user").optString("bindSbuCode"));
        userVO.setNickname(object.optJSONObject("_user").optString("nickname"));
        // JSON keys are snake_case, such as phone_number and user_img, while the Java fields are
        // camelCase, so each field is mapped by hand.
        userVO.setPhoneNumber(object.optJSONObject("_user").optString("phone_number"));
        userVO.setEmail(object.optJSONObject("_user").optString("email"));
        userVO.setSex(object.optJSONObject("_user").optString("sex"));
        userVO.setUsername(object.optJSONObject("_user").optString("username"));
        userVO.setUserImg(object.optJSONObject("_user").optString("user_img"));
        userVO.setUserSource(object.optJSONObject("_user").optString("user_source"));
        // optInt gives 0 for a missing key, so provinceId and cityId are set to 0, not null, even
        // though the fields are boxed.
        userVO.setProvinceId(object.optJSONObject("_user").optInt("province_id"));
        userVO.setCityId(object.optJSONObject("_user").optInt("city_id"));
        userVO.setName(object.optJSONObject("_user").optString("name"));

        //	List<AuthVO>
        List<UserAuthVO> authVOS = new ArrayList<>();
        // _auth must be present, because length() is called on the result. The array is looked up
        // again on each pass.
        for (int i = 0; i < object.optJSONArray("_auth").length(); i++) {
            UserAuthVO authVO = new UserAuthVO();
            JSONObject jsonObject = object.optJSONArray("_auth").optJSONObject(i);
            authVO.setId(jsonObject.optLong("id"));
            authVO.setRoleCode(jsonObject.optString("role_code"));
            authVO.setTypeId(jsonObject.optString("type_id"));
            authVO.setUserId(jsonObject.optLong("user_id"));
            authVOS.add(authVO);
        }
        userVO.setAuths(authVOS);

        //	_staff
        userVO.set_staff(new StaffInfoVO());
        // A StaffInfoVO was set just above, so get_staff() is non-null even with no _staff key;
        // only mobile and status are copied, and only when _staff exists.
        if (object.has("_staff")) {
            userVO.get_staff().setMobile(object.optJSONObject("_staff").optString("mobile"));
            userVO.get_staff().setStatus(object.optJSONObject("_staff").optInt("status"));
        }

        //	List<OrgVO>
        List<OrgVO> list = new ArrayList<>();
        // _org must be present. Each entry goes through Gson, so OrgVO's own field names decide
        // the mapping, unlike the hand-mapped _auth entries.
        for (int i = 0; i < object.optJSONArray("_org").length(); i++) {
            JSONObject item = object.optJSONArray("_org").optJSONObject(i);
            list.add(new Gson().fromJson(item.toString(), OrgVO.class));
        }
        userVO.set_org(list);
        // Uses optJSONObject rather than has, so staffId is set only when _staff is a JSON object.
        if (object.optJSONObject("_staff") != null) {
            userVO.setStaffId(object.optJSONObject("_staff").optLong("id"));
        }

        //	_ssoOrg
        if (object.optJSONObject("_ssoOrg") != null) {
            BindOrgVO orgVO = new BindOrgVO();
            // Accepts the org id under org_id or orgId: if org_id is absent, opt returns null and
            // orgId is read. For example {"orgId":12} gives 12, and with neither key optInt gives
            // 0.
            if (object.optJSONObject("_ssoOrg").opt("org_id") != null) {
                orgVO.setOrgId(object.optJSONObject("_ssoOrg").optInt("org_id"));
            } else {
                orgVO.setOrgId(object.optJSONObject("_ssoOrg").optInt("orgId"));
            }
            // _ssoOrg is set only when some parsed OrgVO has the same id. For example, org id 12
            // with _org ids [5, 12] copies the second entry's nature id, code and nature code. If
            // nothing matches, _ssoOrg stays null. With duplicate ids each match rewrites the same
            // BindOrgVO, so the last match wins.
            for (OrgVO vo : userVO.get_org()) {
                // getOrgId() cannot be null here, because it was just set from optInt, which
                // always returns an int.
                if (vo.getId() == orgVO.getOrgId().intValue()) {
                    orgVO.setNatureId(vo.getNatureId());
                    orgVO.setOrgCode(vo.getCode());
                    orgVO.setNatureCode(vo.getNatureCode());
                    userVO.set_ssoOrg(orgVO);
                }
            }
        }
        // _ssoOrg may still be null here, and isAudioBroadcast keeps its default of 0.
        return userVO;
    }
}
