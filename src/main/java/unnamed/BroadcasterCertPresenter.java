/*
 * Prepares picker data for the broadcaster certification screen and submits the form. start fills
 * province and city lists from a bundled JSON asset, builds fixed weight and height ranges, and
 * passes both to the view. certify forwards every form field to the API in one request, with a
 * loading indicator shown around it.
 */
package unnamed;

import com.blankj.utilcode.util.ResourceUtils;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.mine.entity.City;
import com.live.jk.mine.entity.Height;
import com.live.jk.mine.entity.Province;
import com.live.jk.mine.entity.Weight;
import com.live.jk.mine.views.activity.BroadcasterCertificationActivity;
import com.live.jk.net.ApiFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import com.google.gson.Gson;
import com.blankj.utilcode.util.GsonUtils;

public class BroadcasterCertPresenter extends BasePresenter<BroadcasterCertificationActivity> implements BroadcasterCertificationContract {
    public BroadcasterCertPresenter(BroadcasterCertificationActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        // Both loaders run on the calling thread and push their results straight to the view.
        loadProvinces();
        loadHeightWeight();
    }

    public void loadProvinces() {
        // The "area" asset is parsed as a JSON array of province objects. On a JSON error,
        // the provinces parsed before it are still used.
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
        // Builds one city list per province in the same order, so cities.get(i) lines up with
        // provinces.get(i).
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<City> cityList = new ArrayList<>();
            // Copies the province's cities into a new list instead of reusing the province's own
            // list.
            cityList.addAll(provinces.get(i).getCities());
            cities.add(cityList);
        }
        view.setCityData(provinces, cities);
    }

    public void loadHeightWeight() {
        ArrayList<Weight> weights = new ArrayList<>();
        // Upper bounds are exclusive. Weights run from 30 to 98 (69 entries) and heights from 100
        // to 198 (99 entries).
        for (int i = 30; i < 99; i++) {
            weights.add(new Weight(i));
        }

        ArrayList<Height> heights = new ArrayList<>();
        for (int i = 100; i < 199; i++) {
            heights.add(new Height(i));
        }

        view.setWeightHeightData(weights, heights);
    }

    /**
     * Arguments are passed through in the same order. The view hears of success only after the
     * request succeeds, and loading is dismissed on completion.
     */
    public void certify(String wealthLevel, String anchorCategories, String education, String income, String hobbies, String province, String city, String district, String realName, String anchorContract, String anchorBackFace, String wechat, String phone, String idCard) {
        ApiFactory.getInstance().certify(
                wealthLevel, anchorCategories, education,
                income, hobbies, province,
                city, district, realName,
                anchorContract, anchorBackFace, wechat,
                phone, idCard, new BaseObserver() {
                    @Override
                    public void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    public void success() {
                        view.onCertifySuccess();
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }
}
