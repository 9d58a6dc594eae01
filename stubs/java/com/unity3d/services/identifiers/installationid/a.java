// Stands in for Unity Ads' installation id store interface (Unity Ads is not served): read and
// write the id.
package com.unity3d.services.identifiers.installationid;

public interface a {
    String a();

    void a(String id);
}
