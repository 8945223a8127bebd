/*
 * Signs a fresh user in before each test, then drives MyAddressActivity against the stub server
 * and checks the address the server ends up keeping for that user. One test picks a region through
 * the three-level popup and saves, one seeds an address on the server and expects it in the form,
 * and one saves with the phone left empty. The helpers pick, nameOf and lists find entries in the
 * popup's lists by their display name.
 */
package com.norronex.walker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norronex.walker.activity.MyAddressActivity;
import com.norronex.walker.bean.Address;
import com.norronex.walker.bean.City;
import com.norronex.walker.bean.Country;
import com.norronex.walker.bean.Province;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/**
 * J31 the delivery address: the form, the province → city → district popup, saving.
 */
public class AddressTest extends AppTestBase {

    private static final String MOBILE = "13900000031";

    /**
     * The server's record of the signed-in user; tests read its address field after saving and
     * write it to seed the form.
     */
    private State.User user;

    @Before
    public void signIn() {
        login(MOBILE, "pass31");
        // login also registers the mobile, so the record exists to be looked up here.
        user = server.state().userByMobile(MOBILE);
    }

    @Test
    public void regionPickedInThePopupAndTheFormAreSaved() {
        MyAddressActivity page = launch(MyAddressActivity.class);
        // the (empty) address the server keeps fills the form first, over what is typed before it
        letTimePass(500);
        ((EditText) page.findViewById(R.id.aty_address_et_name)).setText("王小明");
        ((EditText) page.findViewById(R.id.aty_address_et_phone)).setText("13900000031");
        page.findViewById(R.id.aty_address_tv_city).performClick();

        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        // Each level's list is filled only after the previous click, so the test waits until the
        // entry appears before clicking it; clicking too soon would find nothing and return false.
        waitUntil(() -> pick(popup, "浙江省", false));
        pick(popup, "浙江省", true);
        waitUntil(() -> pick(popup, "杭州市", false));
        pick(popup, "杭州市", true);
        waitUntil(() -> pick(popup, "西湖区", false));
        pick(popup, "西湖区", true);

        TextView city = page.findViewById(R.id.aty_address_tv_city);
        assertEquals("浙江省 杭州市 西湖区", city.getText().toString());
        ((EditText) page.findViewById(R.id.aty_address_et_address)).setText("文三路 1 号 2 幢");
        page.findViewById(R.id.aty_address_tv_save).performClick();

        waitUntil(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        Address saved = user.address;
        assertEquals("王小明", saved.getReceiver());
        assertEquals("13900000031", saved.getMobile());
        assertEquals("浙江省", saved.getProvince());
        // The codes carried by the picked entries are saved next to each name.
        assertEquals("330000", saved.getProvinceCode());
        assertEquals("杭州市", saved.getCity());
        assertEquals("330100", saved.getCityCode());
        assertEquals("西湖区", saved.getCountry());
        assertEquals("330106", saved.getCountryCode());
        assertEquals("文三路 1 号 2 幢", saved.getAddress());
    }

    @Test
    public void savedAddressFillsTheForm() {
        Address address = new Address();
        address.setReceiver("李四");
        address.setMobile("13900000032");
        address.setProvince("上海市");
        address.setProvinceCode("310000");
        address.setCity("上海市");
        address.setCityCode("310100");
        address.setCountry("浦东新区");
        address.setCountryCode("310115");
        address.setAddress("世纪大道 100 号");
        user.address = address;

        MyAddressActivity page = launch(MyAddressActivity.class);
        // The form is filled only once the page's request is answered, so the name field is waited
        // for first.
        waitUntil(() -> "李四".equals(text(page, R.id.aty_address_et_name)));
        assertEquals("13900000032", text(page, R.id.aty_address_et_phone));
        // A loaded address shows the three names run together, unlike the spaced text a popup pick
        // writes.
        assertEquals("上海市上海市浦东新区", text(page, R.id.aty_address_tv_city));
        assertEquals("世纪大道 100 号", text(page, R.id.aty_address_et_address));
    }

    @Test
    public void incompleteFormIsRefused() {
        MyAddressActivity page = launch(MyAddressActivity.class);
        ((EditText) page.findViewById(R.id.aty_address_et_name)).setText("王小明");
        ((EditText) page.findViewById(R.id.aty_address_et_address)).setText("文三路 1 号");
        page.findViewById(R.id.aty_address_tv_save).performClick();

        // The refusal is checked right after the click, with no waiting, so the form is validated
        // before any request is made.
        assertEquals("请补全收获地址信息!", ShadowToast.getTextOfLatestToast());
        // Time is let pass so that a save request, had one been sent, could reach the server
        // before the address is checked to be still null.
        letTimePass(300);
        assertNull(user.address);
    }

    private static String text(MyAddressActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Whether one of the popup's lists holds an entry of that name; with click, taps it.
     */
    private static boolean pick(View popup, String name, boolean click) {
        for (ListView list : lists(popup, new ArrayList<>())) {
            ListAdapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                if (name.equals(nameOf(adapter.getItem(i)))) {
                    if (click) {
                        // The item view is the child at the position minus the first visible
                        // position, since a ListView's children are only the rows on screen.
                        list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, adapter.getItemId(i));
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Items of any other type give null, which name.equals never matches.
     */
    private static String nameOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).provinceName;
        }
        if (item instanceof City) {
            return ((City) item).cityName;
        }
        if (item instanceof Country) {
            return ((Country) item).countryName;
        }
        return null;
    }

    /**
     * Depth-first; a ListView's own children are not searched for nested lists.
     */
    private static List<ListView> lists(View view, List<ListView> found) {
        if (view instanceof ListView) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
