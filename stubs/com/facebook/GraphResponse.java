// Stand-in for the Facebook SDK (GraphResponse): the answer of a stand-in Graph request.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
