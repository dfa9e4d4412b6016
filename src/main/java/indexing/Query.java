package indexing;

import java.util.List;

/** An index definition: its fields in order. */
public final class Query {
    private final List<OrderBy> orderBys;

    public Query(List<OrderBy> orderBys) {
        this.orderBys = orderBys;
    }

    public List<OrderBy> orderBys() {
        return orderBys;
    }
}
