/*
 * Holds one AudioBeanDao per session, built from a private copy of the master's config so that
 * each session keeps its own identity scope.
 */
package com.live.jk.home.music.controller.db;

import com.live.jk.home.entity.AudioBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig audioBeanDaoConfig;

    private final AudioBeanDao audioBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions made from the same
        // master.
        audioBeanDaoConfig = daoConfigMap.get(AudioBeanDao.class).clone();
        audioBeanDaoConfig.initIdentityScope(type);

        audioBeanDao = new AudioBeanDao(audioBeanDaoConfig, this);

        registerDao(AudioBean.class, audioBeanDao);
    }

    public void clear() {
        // Empties only the cached entities; rows in the database are untouched.
        audioBeanDaoConfig.clearIdentityScope();
    }

    public AudioBeanDao getAudioBeanDao() {
        return audioBeanDao;
    }

}
