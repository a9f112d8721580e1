/* Stand-in for LitePal's FluentQuery (org.litepal), which no registry here serves: the query LitePal.where builds. */
package org.litepal;

import java.util.Arrays;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class FluentQuery {
    private final String[] conditions;
    private String order;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** An ORDER BY clause without the keywords, e.g. "id desc". */
    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        int n = conditions.length;
        return LitePalSupport.query(modelClass, n > 0 ? conditions[0] : null,
                n > 1 ? Arrays.copyOfRange(conditions, 1, n) : null, order);
    }
}
