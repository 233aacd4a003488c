/*
 * Binds service interfaces to implementations. TripServiceImpl needs nothing, while the
 * DataService and the api UserService each wrap the AuthApi passed in. The auth package's
 * UserService is the imported one, so the api UserService return type is fully qualified.
 */
package com.gardenex.di;

import com.gardenex.service.auth.TripServiceImpl;
import com.gardenex.service.auth.UserService;
import com.gardenex.service.api.DataService;
import com.gardenex.service.api.TripService;
import com.gardenex.service.api2.AuthApi;

public class ServiceModule {

    TripService provideTripService() {
        return new TripServiceImpl();
    }

    DataService provideDataService(AuthApi api) {
        return new UserService(api);
    }

    com.gardenex.service.api.UserService provideAuthService(AuthApi api) {
        return new com.gardenex.service.auth.AuthServiceImpl(api);
    }

}
