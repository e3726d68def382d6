/*
 * Persistent record for one scanned code, shaped as a greenDAO entity. Plain fields mirror its
 * columns, and two to-many relations, error codes and error products, load lazily on first get.
 * __setDaoSession attaches a session and, from it, this entity's own CodeInfoDao. Until a non-null
 * session is attached, delete, refresh and update throw DaoException, and so do the relation
 * getters when their list is not yet cached. The relation getters query by this entity's id, keep
 * the result in a field, and return that cached list until the matching reset clears it.
 */
package com.zalrobex.langjiu.bean.cache;

import com.zalrobex.langjiu.greendao.CodeInfoDao;
import com.zalrobex.langjiu.greendao.DaoSession;
import com.zalrobex.langjiu.greendao.ErrorCodeDao;
import com.zalrobex.langjiu.greendao.ErrorProductDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

//商品信息
public class CodeInfo {

    /**
     * Setting a list here, even an empty one, fills the cache, so getErrorCode returns it without
     * querying. Passing null makes the next get query again.
     */
    public void setErrorCode(List<ErrorCode> errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorProduct(List<ErrorProduct> errorProduct) {
        this.errorProduct = errorProduct;
    }

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient CodeInfoDao myDao;

    /**
     * The relation fields are public, so reading them directly skips lazy loading. They give null
     * until a getter or setter has filled them.
     */
    public List<ErrorCode> errorCode;

    public List<ErrorProduct> errorProduct;

    /**
     * id is a boxed Long, so it can be null. The relation getters pass it unchanged as the lookup
     * key.
     */
    private Long id;
    private String billCode;//单号
    private String code;//条码
    private String codeType;//真假码
    private String productCode;//品牌id
    private String productName;
    private String sybName;
    private String sybCode;
    /**
     * DocumentdetailsId and CodeAndDealerInfoDbId are boxed Longs, so null is allowed and is
     * distinct from 0.
     */
    private Long DocumentdetailsId;
    private int codeStatus;// 交错码状态 正常码
    private int codeIndex;
    private int boxNum;//商品类型编码
    private int sort;//扫码顺序
    private String barOrBoxType;//附码信息
    private Long CodeAndDealerInfoDbId;

    public List<ErrorCode> getErrorCode() {
        // Double-checked lazy load. The first null test avoids the lock once loaded, and the query
        // runs outside the lock. The second null test under the lock keeps whichever list was
        // stored first, so two racing threads may both query but end up sharing one list.
        if (errorCode == null) {
            // Copying the field into a local makes the null check and the later use work on the
            // same session, even if __setDaoSession replaces the field in between.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Reached for an object made with either constructor, neither of which sets a
                // session, until __setDaoSession is called with a non-null session.
                throw new DaoException("Entity is detached from DAO context");
            }
            ErrorCodeDao targetDao = daoSession.getErrorCodeDao();
            List<ErrorCode> errorCodeNew = targetDao._queryCodeInfo_ErrorCode(id);
            synchronized (this) {
                if (errorCode == null) {
                    errorCode = errorCodeNew;
                }
            }
        }
        return errorCode;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetErrorCode() {
        // Synchronized on this, the same lock the getter holds while storing, so a reset cannot
        // interleave with that store. The next getErrorCode then queries afresh.
        errorCode = null;
    }

    /**
     * Same lazy pattern as getErrorCode, but through ErrorProductDao. The two caches are
     * independent, so resetting one leaves the other loaded.
     */
    public List<ErrorProduct> getErrorProduct() {
        if (errorProduct == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ErrorProductDao targetDao = daoSession.getErrorProductDao();
            List<ErrorProduct> errorProductNew = targetDao._queryCodeInfo_ErrorProduct(id);
            synchronized (this) {
                if (errorProduct == null) {
                    errorProduct = errorProductNew;
                }
            }
        }
        return errorProduct;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetErrorProduct() {
        errorProduct = null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBillCode() {
        return this.billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeType() {
        return this.codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getProductCode() {
        return this.productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return this.productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSybName() {
        return this.sybName;
    }

    public void setSybName(String sybName) {
        this.sybName = sybName;
    }

    public String getSybCode() {
        return this.sybCode;
    }

    public void setSybCode(String sybCode) {
        this.sybCode = sybCode;
    }

    public Long getDocumentdetailsId() {
        return this.DocumentdetailsId;
    }

    public void setDocumentdetailsId(Long DocumentdetailsId) {
        this.DocumentdetailsId = DocumentdetailsId;
    }

    public int getCodeStatus() {
        return this.codeStatus;
    }

    public void setCodeStatus(int codeStatus) {
        this.codeStatus = codeStatus;
    }

    public int getCodeIndex() {
        return this.codeIndex;
    }

    public void setCodeIndex(int codeIndex) {
        this.codeIndex = codeIndex;
    }

    public int getBoxNum() {
        return this.boxNum;
    }

    public void setBoxNum(int boxNum) {
        this.boxNum = boxNum;
    }

    public String getBarOrBoxType() {
        return this.barOrBoxType;
    }

    public void setBarOrBoxType(String barOrBoxType) {
        this.barOrBoxType = barOrBoxType;
    }

    /**
     * Deletes this entity through its DAO. Entity must be attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession. Without it, the method throws before any DAO call,
        // so nothing is changed.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.d(this);
    }

    /**
     * Refreshes this entity through its DAO. Entity must be attached to an entity context.
     */
    public void refresh() {
        // Same detached check as delete; only an attached entity is passed to the DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.f(this);
    }

    /**
     * Updates this entity through its DAO. Entity must be attached to an entity context.
     */
    public void update() {
        // Same detached check as delete and refresh.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.g(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Setting the session and deriving myDao from it in one place keeps the two in step.
        // Passing null detaches the entity: delete, refresh and update then throw, and the
        // relation getters throw unless their list is already cached.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCodeInfoDao() : null;
    }

    public Long getCodeAndDealerInfoDbId() {
        return this.CodeAndDealerInfoDbId;
    }

    public void setCodeAndDealerInfoDbId(Long CodeAndDealerInfoDbId) {
        this.CodeAndDealerInfoDbId = CodeAndDealerInfoDbId;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Full-field constructor. It sets no session and leaves both relation caches null, so the
     * object stays detached until __setDaoSession runs.
     */
    public CodeInfo(Long id, String billCode, String code, String codeType, String productCode,
            String productName, String sybName, String sybCode, Long DocumentdetailsId, int codeStatus,
            int codeIndex, int boxNum, int sort, String barOrBoxType, Long CodeAndDealerInfoDbId) {
        this.id = id;
        this.billCode = billCode;
        this.code = code;
        this.codeType = codeType;
        this.productCode = productCode;
        this.productName = productName;
        this.sybName = sybName;
        this.sybCode = sybCode;
        this.DocumentdetailsId = DocumentdetailsId;
        this.codeStatus = codeStatus;
        this.codeIndex = codeIndex;
        this.boxNum = boxNum;
        this.sort = sort;
        this.barOrBoxType = barOrBoxType;
        this.CodeAndDealerInfoDbId = CodeAndDealerInfoDbId;
    }

    /**
     * No-argument constructor; it leaves every reference field null and the int fields 0.
     */
    public CodeInfo() {
    }
}
