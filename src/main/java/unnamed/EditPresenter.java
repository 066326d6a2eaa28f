/*
 * Backs the profile editing screen. start fetches the current profile, loads province and city
 * data from a bundled JSON asset, and builds fixed weight and height ranges. Each update method
 * sends one field through the shared edit call, with every other argument null, and reports the
 * saved value to the view on success. The avatar takes two steps: the image is uploaded first,
 * then its URL is saved through edit, with one loading indicator covering both steps.
 */
package unnamed;

import com.blankj.utilcode.util.ResourceUtils;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.entity.City;
import com.live.jk.mine.entity.Height;
import com.live.jk.mine.entity.Province;
import com.live.jk.mine.entity.Weight;
import com.live.jk.mine.views.activity.EditActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EditResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import com.google.gson.Gson;
import com.blankj.utilcode.util.GsonUtils;

public class EditPresenter extends BasePresenter<EditActivity> implements EditContract {
    public EditPresenter(EditActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        // The profile request runs asynchronously, while the two local loaders finish on the
        // calling thread.
        loadEditInfo();
        loadAreaData();
        loadWeightHeightData();
    }

    public void loadEditInfo() {
        ApiFactory.getInstance().getEdit(new BaseEntityObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success(Object response) {
                // The untyped result is cast to EditResponse before the view shows it.
                handleEditInfo((EditResponse) response);
            }

            protected void handleEditInfo(EditResponse response) {
                view.showUserInfo(response);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    public void loadAreaData() {
        // The "area" asset is parsed as a JSON array of provinces. On a JSON error, the
        // provinces parsed so far are kept.
        String area = ResourceUtils.readAssets2String("area");
        ArrayList<Province> provinces = new ArrayList<>();
        ArrayList<ArrayList<City>> cities = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(area);
            Gson parser = GsonUtils.getGson();
            for (int i = 0; i < jsonArray.length(); i++) {
                Province province = parser.fromJson(jsonArray.getJSONObject(i).toString(), Province.class);
                provinces.add(province);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            MessageToaster.showError("省市数据解析失败");
        }
        // Cities are copied per province in the same order, so index i of cities matches index i
        // of provinces.
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<City> cityList = new ArrayList<>();
            cityList.addAll(provinces.get(i).getCities());
            cities.add(cityList);
        }
        view.setProvinceCityData(provinces, cities);
    }

    public void loadWeightHeightData() {
        ArrayList<Weight> weights = new ArrayList<>();
        // Exclusive upper bounds give weights from 30 to 98 and heights from 100 to 198.
        for (int i = 30; i < 99; i++) {
            weights.add(new Weight(i));
        }

        ArrayList<Height> heights = new ArrayList<>();
        for (int i = 100; i < 199; i++) {
            heights.add(new Height(i));
        }

        view.setWeightHeightData(weights, heights);
    }

    public void uploadAvatar(final List<LocalMedia> medias) {
        // A null list stops here, before any upload starts.
        if (medias == null) {
            ToastUtil.logInfo("未获取到图片信息");
            return;
        }
        if (medias.size() != 1) {
            ToastUtil.logInfo("图片信息异常，请稍后重试");
        }

        // Loading starts in the upload's start callback and is normally dismissed in
        // updateAvatar's completed, so it stays up across upload and save. On an upload error it
        // is dismissed here instead.
        CosManager.getInstance().upload(medias, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String url) {
                updateAvatar(url);
            }

            @Override
            public void error() {
                view.dismissLoading();
                ToastUtil.logInfo("上传失败，请重试");
            }

            // Left empty so the indicator stays up until the avatar URL has been saved.
            @Override
            public void completed() {

            }
        });
    }

    /**
     * Shows no loading of its own, because uploadAvatar already did. On success the cached avatar
     * is updated before the view is told.
     */
    public void updateAvatar(final String avatar) {
        ApiFactory.getInstance().edit(null, avatar, null, null, null, null, null, null, null, null, null, null,
                new BaseObserver() {
                    @Override
                    public void success() {
                        UserManager.getInstance().setAvatar(avatar);
                        view.onAvatarUploaded(avatar);
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    /**
     * sex is what gets sent in the third edit argument; sexText is only shown back to the view.
     */
    public void updateSex(final String sex, final String sexText) {
        ApiFactory.getInstance().edit(null, null, sex, null, null, null, null, null, null, null, null, null,
                new BaseObserver() {
                    @Override
                    public void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    public void success() {
                        view.onSexSaved(sexText);
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    public void updateBirthday(Date date) {
        // Two forms of the same date are sent in the fourth and fifth edit arguments. One is
        // month-day from the pattern "MM-dd", e.g. 07-15; the other is the string DateFormatter
        // produces.
        final String mmDD = new SimpleDateFormat("MM-dd").format(date);
        final String YYYYmmDD = DateFormatter.format(date);
        ApiFactory.getInstance().edit(null, null, null, mmDD, YYYYmmDD, null, null, null, null, null, null, null,
                new BaseObserver() {
                    @Override
                    public void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    public void success() {
                        view.onBirthdaySaved(mmDD, YYYYmmDD);
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    public void updateHometown(final String hometown, final String hometownCode) {
        // The code goes in the sixth edit argument and the name in the ninth. Both are returned to
        // the view on success.
        ApiFactory.getInstance().edit(null, null, null, null, null, hometownCode, null, null, hometown, null, null, null,
                new BaseObserver() {
                    @Override
                    public void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    public void success() {
                        view.onCitySaved(hometown, hometownCode);
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    public void updateHobby(String heightNumber, final String height) {
        // Sends heightNumber as the twelfth edit argument; on success the view shows the separate
        // height string.
        ApiFactory.getInstance().edit(null, null, null, null, null, null, null, null, null, null, null, heightNumber,
                new BaseObserver() {
                    @Override
                    public void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    public void success() {
                        view.showHeight(height);
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    public void updateSignature(String signature, final String weight) {
        // Sends signature as the eleventh edit argument; on success the view shows the weight
        // string passed alongside it.
        ApiFactory.getInstance().edit(null, null, null, null, null, null, null, null, null, null, signature, null,
                new BaseObserver() {
                    @Override
                    public void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    public void success() {
                        view.showWeight(weight);
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }
}
