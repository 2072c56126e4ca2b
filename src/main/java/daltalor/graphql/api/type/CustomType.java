/*
 * Tells the GraphQL client to carry the Date and ID custom scalars as java.lang.String, with
 * typeName giving each scalar's schema name.
 */
package daltalor.graphql.api.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
  DATE {
    @Override
    public String typeName() {
      return "Date";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  },

  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public String className() {
      return "java.lang.String";
    }
  }
}
