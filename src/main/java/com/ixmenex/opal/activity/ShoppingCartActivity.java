package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ixmenex.opal.R;
import com.ixmenex.opal.fragment.ShoppingFragment;

/**
 * 购物车 opened from a product page: the cart tab's fragment on its own, with a back button.
 */
public class ShoppingCartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        findViewById(R.id.back_image).setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.shopping_cart_container, new CartFragment()).commit();
        }
    }

    /**
     * The cart whose "go shopping" returns to MainActivity on its mall tab.
     */
    public static class CartFragment extends ShoppingFragment {
        @Override
        public void onGoShopping() {
            startActivity(new Intent(getActivity(), MainActivity.class).putExtra("shoppingCart", 2)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }
}
