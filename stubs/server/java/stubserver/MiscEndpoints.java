/*
 * Stand-in for the app's backend (stubs/server): what needs no account. Launch adverts for a device, the latest
 * app version, and the regions (province, city, district) of the data file.
 */
package stubserver;

import cn.zz.facade.req.AppVersionReq;
import cn.zz.facade.req.GetCityReq;
import cn.zz.facade.req.GetCountryReq;
import cn.zz.facade.req.LaunchAdvertReq;
import com.norronex.walker.bean.AdvertBean;
import com.norronex.walker.bean.City;
import com.norronex.walker.bean.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers five endpoints that need no login and answer from the loaded data: adverts whose
 * resolution starts with the requested device (all of them when the device is null), the app
 * version, every province, and the cities or districts whose parent code equals the one asked for.
 */
final class MiscEndpoints {

    private MiscEndpoints() {
    }

    static void register(StubServer s) {
        s.post("/api/user/launchAdvert", LaunchAdvertReq.class, false, (req, user) -> {
            List<AdvertBean> adverts = new ArrayList<>();
            for (AdvertBean advert : s.state.data.adverts) {
                if (req.getDevice() == null || advert.getResolution().startsWith(req.getDevice())) {
                    adverts.add(advert);
                }
            }
            return adverts;
        });
        s.post("/api/user/appVersion", AppVersionReq.class, false, (req, user) -> s.state.data.appVersion);
        s.post("/api/userInfo/getProvince", null, false, (req, user) -> s.state.data.provinces);
        s.post("/api/userInfo/getCity", GetCityReq.class, false, (req, user) -> {
            List<City> cities = new ArrayList<>();
            for (City city : s.state.data.cities) {
                if (city.provinceCode.equals(req.getProvinceCode())) {
                    cities.add(city);
                }
            }
            return cities;
        });
        s.post("/api/userInfo/getCountry", GetCountryReq.class, false, (req, user) -> {
            List<Country> districts = new ArrayList<>();
            for (Country district : s.state.data.districts) {
                if (district.cityCode.equals(req.getCityCode())) {
                    districts.add(district);
                }
            }
            return districts;
        });
    }
}
