/*
 * Four product constants, each paired with a fixed string that getId returns; the declared order
 * sets their ordinals.
 */
package com.ralletia.android.ledlight.ui.billing;

import org.jetbrains.annotations.NotNull;

public enum ProductId {
    ONE_TIME("one_time"), MONTHLY("product_month"), HALF_YEAR("half_year"), ONE_TIME_SALE("one_time_sale");

    @NotNull
    private final String id;

    ProductId(String id) {
        this.id = id;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
